/*
 * Lists draws as an issue-and-time header over one cell per drawn number, with the int type
 * choosing the cell: 1 shows the number on GetDrawUtils.getDrawable2, 2 the getBigText label on
 * getBigColor, any other value the getSingleText label on getSingleColor. Its static cell helper
 * also builds the cells of the other adapters in this package.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.NumBean;
import com.velririx.sxm.tjy.utils.GetDrawUtils;

import java.util.List;

public class NumAdapter extends BaseAdapter {

	private Context mContext;
	private List<NumBean.ItemsBean> items;
	private int type;

	public NumAdapter(Context mContext, List<NumBean.ItemsBean> items, int type) {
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
		holder.ll.removeAllViews();
		// One cell per entry of nums, in order; an empty list leaves only the header.
		for (String num : item.nums) {
			if (type == 1) {
				cell(mContext, holder.ll, num).setBackground(GetDrawUtils.getDrawable2(mContext, num));
			} else if (type == 2) {
				cell(mContext, holder.ll, GetDrawUtils.getBigText(mContext, num)).setBackgroundColor(GetDrawUtils.getBigColor(mContext, num));
			} else {
				cell(mContext, holder.ll, GetDrawUtils.getSingleText(mContext, num)).setBackgroundColor(GetDrawUtils.getSingleColor(mContext, num));
			}
		}
		return convertView;
	}

	/**
	 * Appends a centered white-text TextView to ll and returns it so the caller sets the
	 * background. LayoutParams takes raw pixels here: 60 by 60 with 6 of left and top margin and
	 * none on the right, so ten cells in one row span 660 pixels.
	 */
	static TextView cell(Context context, LinearLayout ll, String text) {
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.WHITE);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(60, 60);
		lp.setMargins(6, 6, 0, 0);
		ll.addView(textView, lp);
		return textView;
	}

	static class ViewHolder {
		private TextView tv_issue;
		private LinearLayout ll;
	}
}
