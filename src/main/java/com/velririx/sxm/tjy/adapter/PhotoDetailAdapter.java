/*
 * Shows one image per row from PhotoDetailBean image entries, loading each img_url with Glide into
 * the row's ImageView. Rows are inflated once and their ImageView is kept in a ViewHolder tag.
 */
package com.velririx.sxm.tjy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.bean.PhotoDetailBean;

import java.util.List;

public class PhotoDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<PhotoDetailBean.DataBean.ImgsDataBean> items;

    public PhotoDetailAdapter(Context mContext, List<PhotoDetailBean.DataBean.ImgsDataBean> items) {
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
            convertView = View.inflate(mContext, R.layout.item_photo_detail, null);
            holder = new ViewHolder();
            holder.iv_image = convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhotoDetailBean.DataBean.ImgsDataBean bean = items.get(position);
        // Glide.with(mContext) ties the load to that context's lifecycle. A new into() on a
        // recycled ImageView replaces the view's earlier request, so a row scrolled quickly into
        // reuse ends up with the image for its current position.
        Glide.with(mContext).load(bean.img_url).into(holder.iv_image);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_image;
    }
}
