/*
 * Supplies images for Html.fromHtml text. getDrawable returns an empty LevelListDrawable at once
 * while Glide fetches the bitmap. When the bitmap arrives it is added as level 1 and sized to the
 * TextView's width, and the text is set again so the TextView lays out the now-filled drawable.
 */
package com.velririx.sxm.tjy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Html 中的图片：先给占位，Glide 加载完按 TextView 宽度缩放后重绘
 */
public class MImageGetter implements Html.ImageGetter {

    private TextView mTextView;
    private Context mContext;

    public MImageGetter(TextView textView, Context context) {
        this.mTextView = textView;
        this.mContext = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(mContext).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Before layout the TextView's width is 0, so the bitmap's own width is used
                // instead.
                int width = mTextView.getWidth() > 0 ? mTextView.getWidth() : resource.getWidth();
                // This keeps the aspect ratio: a 400×300 bitmap in a 1080-pixel-wide TextView gets
                // 300*1080/400 = 810. Multiplying before dividing keeps the integer result exact
                // up to the last pixel.
                int height = resource.getHeight() * width / resource.getWidth();
                drawable.addLevel(1, 1, new BitmapDrawable(mContext.getResources(), resource));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                mTextView.setText(mTextView.getText());
            }
        });
        return drawable;
    }
}
