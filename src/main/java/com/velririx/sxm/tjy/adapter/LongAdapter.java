/*
 * Builds one row per draw: a header with issue and time, then a strip of cells made by
 * NumAdapter.cell, namely the sum of the first two numbers, its 大/小 label, the
 * GetDrawUtils.getSingleText label for that sum, and five 龙/虎 cells, each colored or drawn through
 * GetDrawUtils.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.NumBean;
import com.velririx.sxm.tjy.utils.GetDrawUtils;

import java.util.List;

public class LongAdapter extends BaseAdapter {

	private Context mContext;
	private List<NumBean.ItemsBean> items;

	public LongAdapter(Context mContext, List<NumBean.ItemsBean> items) {
		this.mContext = mContext;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_num, null);
			holder = new ViewHolder();
			holder.tv_issue = convertView.findViewById(R.id.tv_issue);
			holder.ll = convertView.findViewById(R.id.ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		NumBean.ItemsBean item = items.get(position);
		holder.tv_issue.setText("第" + item.issue + "期  " + item.time);
		// A recycled row still holds the previous draw's cells, so the strip is emptied before
		// refilling.
		holder.ll.removeAllViews();
		// Only nums[0] and nums[1] are added, e.g. "3" and "9" give "12"; a non-numeric entry
		// throws NumberFormatException.
		String sum = String.valueOf(Integer.valueOf(item.nums.get(0)) + Integer.valueOf(item.nums.get(1)));
		// The test is strictly above 11, so a sum of 11 gives 小 and 12 gives 大.
		String big = Integer.valueOf(sum) > 11 ? "大" : "小";
		String single = GetDrawUtils.getSingleText(mContext, sum);
		NumAdapter.cell(mContext, holder.ll, sum).setBackgroundColor(GetDrawUtils.getBgColor(mContext, sum));
		NumAdapter.cell(mContext, holder.ll, big).setBackgroundColor(GetDrawUtils.getBgColor(mContext, big));
		NumAdapter.cell(mContext, holder.ll, single).setBackgroundColor(GetDrawUtils.getBgColor(mContext, single));
		for (int i = 0; i < 5; i++) {
			// Pairs nums[i] with nums[9-i] (0 with 9 up to 4 with 5), so ten numbers are needed;
			// e.g. 7 against 2 gives 龙, and a tie gives 虎.
			String longHu = Integer.valueOf(item.nums.get(i)) > Integer.valueOf(item.nums.get(9 - i)) ? "龙" : "虎";
			NumAdapter.cell(mContext, holder.ll, longHu).setBackground(GetDrawUtils.getDrawable(mContext, longHu));
		}
		return convertView;
	}

	static class ViewHolder {
		private TextView tv_issue;
		private LinearLayout ll;
	}
}
