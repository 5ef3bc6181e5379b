/*
 * Lists TotalInfoBean2 items as rows with a name cell, colored by GetDrawUtils.getBgColor for that
 * name, and a line giving its count and miss values. Row views are inflated once and cached in a
 * ViewHolder tag. Recycled rows get both text and background color reset, so nothing carries over
 * from the earlier item.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.TotalInfoBean2;
import com.velririx.sxm.tjy.utils.GetDrawUtils;

import java.util.List;

public class TotalInfoAdapter2 extends BaseAdapter {

	private Context mContext;
	private List<TotalInfoBean2.ItemsBean> items;

	public TotalInfoAdapter2(Context mContext, List<TotalInfoBean2.ItemsBean> items) {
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
			convertView = View.inflate(mContext, R.layout.item_total_info2, null);
			holder = new ViewHolder();
			holder.tv_name = convertView.findViewById(R.id.tv_name);
			holder.tv_info = convertView.findViewById(R.id.tv_info);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TotalInfoBean2.ItemsBean item = items.get(position);
		holder.tv_name.setText(item.name);
		holder.tv_name.setBackgroundColor(GetDrawUtils.getBgColor(mContext, item.name));
		// With count 4 and miss 7 this gives 出现4次  遗漏7期, that is, appeared 4 times and missing for
		// 7 periods.
		holder.tv_info.setText("出现" + item.count + "次  遗漏" + item.miss + "期");
		return convertView;
	}

	static class ViewHolder {
		private TextView tv_name, tv_info;
	}
}
