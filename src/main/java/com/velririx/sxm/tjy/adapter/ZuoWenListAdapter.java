/*
 * Shows ZuoWenListBean entries as rows of title, content and wordCountDesc, inflated from
 * item_task_list. The constructor keeps the caller's list, and getCount treats null as empty.
 * getItem and getView index the list by position, so after the list changes, notifyDataSetChanged
 * has to be called before rows are asked for again.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.ZuoWenListBean;

import java.util.List;

public class ZuoWenListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZuoWenListBean.DataBean.ListBean> items;

    public ZuoWenListAdapter(Context mContext, List<ZuoWenListBean.DataBean.ListBean> items) {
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
            convertView = View.inflate(mContext, R.layout.item_task_list, null);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_desc = convertView.findViewById(R.id.tv_desc);
            holder.tv_read = convertView.findViewById(R.id.tv_read);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps its ViewHolder, so only the three setText calls run. Each call
            // sets its view every time, so no text from an earlier item stays.
            holder = (ViewHolder) convertView.getTag();
        }
        ZuoWenListBean.DataBean.ListBean bean = items.get(position);
        holder.tv_title.setText(bean.title);
        holder.tv_desc.setText(bean.content);
        holder.tv_read.setText(bean.wordCountDesc);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_title, tv_desc, tv_read;
    }
}
