/*
 * Turns JobListBean list entries into list rows showing title, salary, city and date. The
 * constructor keeps the caller's list itself, so later changes to it appear after
 * notifyDataSetChanged, and a null list gives no rows. A row is inflated only when no recycled
 * view is offered. Its four TextViews are found once and kept in a ViewHolder set as the view's
 * tag.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.JobListBean;

import java.util.List;

public class JobListAdapter extends BaseAdapter {

    private Context mContext;
    private List<JobListBean.DataBean.ListBean> items;

    public JobListAdapter(Context mContext, List<JobListBean.DataBean.ListBean> items) {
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
            convertView = View.inflate(mContext, R.layout.item_job_list, null);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_city = convertView.findViewById(R.id.tv_city);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            // Every row this adapter inflates gets a ViewHolder tag before it is returned, so the
            // cast holds for recycled rows.
            holder = (ViewHolder) convertView.getTag();
        }
        JobListBean.DataBean.ListBean bean = items.get(position);
        holder.tv_title.setText(bean.title);
        holder.tv_money.setText(bean.salary);
        holder.tv_city.setText(bean.city);
        holder.tv_date.setText(bean.date);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_title, tv_money, tv_city, tv_date;
    }
}
