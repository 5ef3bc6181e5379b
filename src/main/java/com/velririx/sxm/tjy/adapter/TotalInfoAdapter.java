/*
 * Shows TotalInfoBean items as rows: three colored cells for the sum, its big/small label and the
 * label GetDrawUtils gives for the sum, then a line with its count and miss values. Row views are
 * inflated once and cached in a ViewHolder tag.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.TotalInfoBean;
import com.velririx.sxm.tjy.utils.GetDrawUtils;

import java.util.List;

public class TotalInfoAdapter extends BaseAdapter {

	private Context mContext;
	private List<TotalInfoBean.ItemsBean> items;

	public TotalInfoAdapter(Context mContext, List<TotalInfoBean.ItemsBean> items) {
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
			convertView = View.inflate(mContext, R.layout.item_total_info, null);
			holder = new ViewHolder();
			holder.ll = convertView.findViewById(R.id.ll);
			holder.tv_info = convertView.findViewById(R.id.tv_info);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TotalInfoBean.ItemsBean item = items.get(position);
		// A recycled row still holds child views from the item it showed before, so the layout is
		// emptied before the new cells are made.
		holder.ll.removeAllViews();
		// sum is parsed as an integer: above 11 gives "大" (big) and 11 or less gives "小" (small),
		// so "12" gives 大 and "11" gives 小. A non-numeric or null sum throws
		// NumberFormatException.
		String big = Integer.valueOf(item.sum) > 11 ? "大" : "小";
		String single = GetDrawUtils.getSingleText(mContext, item.sum);
		NumAdapter.cell(mContext, holder.ll, item.sum).setBackgroundColor(GetDrawUtils.getBgColor(mContext, item.sum));
		NumAdapter.cell(mContext, holder.ll, big).setBackgroundColor(GetDrawUtils.getBgColor(mContext, big));
		NumAdapter.cell(mContext, holder.ll, single).setBackgroundColor(GetDrawUtils.getSingleColor(mContext, item.sum));
		holder.tv_info.setText("出现" + item.count + "次  遗漏" + item.miss + "期");
		return convertView;
	}

	static class ViewHolder {
		private LinearLayout ll;
		private TextView tv_info;
	}
}
