/*
 * Each row shows a name and a strip of bead cells from the item's beads, laid out column by
 * column, with the type string given to the constructor choosing how every cell is colored.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.LuZhuBean;
import com.velririx.sxm.tjy.utils.GetDrawUtils;

import java.util.List;

/**
 * 路珠：相同结果连成一列
 */
public class LuZhuAdapter extends BaseAdapter {

	private Context mContext;
	private List<LuZhuBean.ItemsBean> items;
	private String type;

	public LuZhuAdapter(Context mContext, List<LuZhuBean.ItemsBean> items, String type) {
		this.mContext = mContext;
		this.items = items;
		this.type = type;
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
			convertView = View.inflate(mContext, R.layout.item_lu_zhu, null);
			holder = new ViewHolder();
			holder.tv_name = convertView.findViewById(R.id.tv_name);
			holder.ll = convertView.findViewById(R.id.ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		LuZhuBean.ItemsBean item = items.get(position);
		holder.tv_name.setText(item.name);
		// Recycled rows keep the previous item's columns, so they are removed before rebuilding.
		holder.ll.removeAllViews();
		// column starts null but is replaced on the first bead, since no bead equals a null last;
		// e.g. beads 大,大,小,大 yield three columns holding 大大, 小 and 大.
		LinearLayout column = null;
		String last = null;
		for (String bead : item.beads) {
			if (!bead.equals(last)) {
				column = new LinearLayout(mContext);
				column.setOrientation(LinearLayout.VERTICAL);
				holder.ll.addView(column);
				last = bead;
			}
			TextView textView = NumAdapter.cell(mContext, column, bead);
			// Type "3" uses a drawable per bead, type "4" paints 前 red and every other bead blue,
			// and any other type asks GetDrawUtils.getBgColor; a null type throws
			// NullPointerException here.
			if (type.equals("3")) {
				textView.setBackground(GetDrawUtils.getDrawable(mContext, bead));
			} else if (type.equals("4")) {
				textView.setBackgroundColor(bead.equals("前") ? Color.RED : Color.BLUE);
			} else {
				textView.setBackgroundColor(GetDrawUtils.getBgColor(mContext, bead));
			}
		}
		return convertView;
	}

	static class ViewHolder {
		private TextView tv_name;
		private LinearLayout ll;
	}
}
