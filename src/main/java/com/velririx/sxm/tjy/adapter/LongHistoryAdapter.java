/*
 * Lists past draws as rows of an issue-and-time header followed by five 龙/虎 cells, each built by
 * NumAdapter.cell and given the drawable GetDrawUtils.getDrawable returns for its text.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.BigHistoryBean;
import com.velririx.sxm.tjy.utils.GetDrawUtils;

import java.util.List;

public class LongHistoryAdapter extends BaseAdapter {

	private Context mContext;
	private List<BigHistoryBean.ItemsBean> items;

	public LongHistoryAdapter(Context mContext, List<BigHistoryBean.ItemsBean> items) {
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
		// The ViewHolder stored in the row's tag lets a recycled row skip inflation and both
		// lookups; the layout is the same item_num used by the number lists.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_num, null);
			holder = new ViewHolder();
			holder.tv_issue = convertView.findViewById(R.id.tv_issue);
			holder.ll = convertView.findViewById(R.id.ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BigHistoryBean.ItemsBean item = items.get(position);
		holder.tv_issue.setText("第" + item.issue + "期  " + item.time);
		holder.ll.removeAllViews();
		for (int i = 0; i < 5; i++) {
			// For i from 0 to 4, nums[i] is compared with nums[9-i], so each draw needs at least
			// ten numbers; a larger left value gives 龙, anything else, ties included, gives 虎.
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
