/*
 * Shows a match's entries as list rows, each giving one ListBean's user_name and content. getCount
 * returns zero for a null list, while getItem and getView index the list directly, so they are
 * only called for positions below that count. New rows are inflated from item_match_list and their
 * two TextViews are cached in a ViewHolder tag. Recycled rows reuse the cached views and only get
 * new text.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.MatchListBean;

import java.util.List;

public class MatchListAdapter extends BaseAdapter {

    private Context mContext;
    private List<MatchListBean.DataBean.ListBean> items;

    public MatchListAdapter(Context mContext, List<MatchListBean.DataBean.ListBean> items) {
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
        // The position doubles as the id, so an entry's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_match_list, null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MatchListBean.DataBean.ListBean bean = items.get(position);
        holder.tv_name.setText(bean.user_name);
        holder.tv_content.setText(bean.content);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name, tv_content;
    }
}
