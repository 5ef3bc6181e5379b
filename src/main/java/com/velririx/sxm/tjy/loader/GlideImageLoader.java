/*
 * Lets a Banner load each of its images with Glide, passing the path object straight to Glide's
 * load, which fills the ImageView once the image arrives.
 */
package com.velririx.sxm.tjy.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 用 Glide 加载图片
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
