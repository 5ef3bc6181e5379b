/*
 * Lists strings as rows, each showing only the text before its first hyphen. Rows are inflated
 * once and their TextView is cached in a ViewHolder tag, and a null list gives no rows.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;

import java.util.List;

public class Kuai3Adapter extends BaseAdapter {

    private Context mContext;
    private List<String> items;
    private int type;

    public Kuai3Adapter(Context mContext, List<String> items, int type) {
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
            convertView = View.inflate(mContext, R.layout.item_kuai3, null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // split("-")[0] keeps what comes before the first hyphen: "A-12" shows "A", "B" with no
        // hyphen shows "B", and an empty string shows empty.
        holder.tv_name.setText(items.get(position).split("-")[0]);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
    }
}
