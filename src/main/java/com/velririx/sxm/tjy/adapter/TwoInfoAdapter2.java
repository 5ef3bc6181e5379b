/*
 * Lists one streak per row: a name, a result label whose background comes from
 * GetDrawUtils.getDrawable for that same label, and a count shown as 连开N期.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.TwoSidesBean2;
import com.velririx.sxm.tjy.utils.GetDrawUtils;

import java.util.List;

public class TwoInfoAdapter2 extends BaseAdapter {

	private Context mContext;
	private List<TwoSidesBean2.ItemsBean> items;

	public TwoInfoAdapter2(Context mContext, List<TwoSidesBean2.ItemsBean> items) {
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
			// A new row is inflated and its three views found once; later calls reuse them through
			// the tag.
			convertView = View.inflate(mContext, R.layout.item_two_info2, null);
			holder = new ViewHolder();
			holder.tv_name = convertView.findViewById(R.id.tv_name);
			holder.tv_result = convertView.findViewById(R.id.tv_result);
			holder.tv_count = convertView.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TwoSidesBean2.ItemsBean item = items.get(position);
		holder.tv_name.setText(item.name);
		holder.tv_result.setText(item.result);
		// The drawable is chosen from the result text, and both are set on every call, so a
		// recycled row's label and background change together.
		holder.tv_result.setBackground(GetDrawUtils.getDrawable(mContext, item.result));
		// e.g. a count of 4 reads 连开4期.
		holder.tv_count.setText("连开" + item.count + "期");
		return convertView;
	}

	static class ViewHolder {
		private TextView tv_name, tv_result, tv_count;
	}
}
