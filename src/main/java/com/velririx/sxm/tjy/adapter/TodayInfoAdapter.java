/*
 * Each row shows an issue header and three cells for a single drawn number: the number on
 * GetDrawUtils.getDrawable2, its getBigText label colored by getBigColor, then its getSingleText
 * label colored by getSingleColor.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.TodayInfoBean;
import com.velririx.sxm.tjy.utils.GetDrawUtils;

import java.util.List;

public class TodayInfoAdapter extends BaseAdapter {

	private Context mContext;
	private List<TodayInfoBean.ItemsBean.DataBean> items;

	public TodayInfoAdapter(Context mContext, List<TodayInfoBean.ItemsBean.DataBean> items) {
		this.mContext = mContext;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, which keeps getView from being called on it.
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
			convertView = View.inflate(mContext, R.layout.item_today_info, null);
			holder = new ViewHolder();
			holder.tv_issue = convertView.findViewById(R.id.tv_issue);
			holder.ll = convertView.findViewById(R.id.ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TodayInfoBean.ItemsBean.DataBean item = items.get(position);
		// Unlike the draw lists, the header carries only the issue, e.g. issue 20 gives 第20期.
		holder.tv_issue.setText("第" + item.issue + "期");
		// Removal comes first because a recycled row keeps its three old cells and the new ones
		// would be appended after them.
		holder.ll.removeAllViews();
		// All three cells read the same item.num, so one value drives the whole row.
		NumAdapter.cell(mContext, holder.ll, item.num).setBackground(GetDrawUtils.getDrawable2(mContext, item.num));
		NumAdapter.cell(mContext, holder.ll, GetDrawUtils.getBigText(mContext, item.num)).setBackgroundColor(GetDrawUtils.getBigColor(mContext, item.num));
		NumAdapter.cell(mContext, holder.ll, GetDrawUtils.getSingleText(mContext, item.num)).setBackgroundColor(GetDrawUtils.getSingleColor(mContext, item.num));
		return convertView;
	}

	static class ViewHolder {
		private TextView tv_issue;
		private LinearLayout ll;
	}
}
