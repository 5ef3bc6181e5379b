/*
 * Turns a short string key into a display resource: a drawable, a background or text color, or a
 * derived label. Keys "1" to "10" are handled by every switch-based method, and the first image
 * and color lookups also accept several one-character labels. Those lookups are String switches,
 * so a null key throws NullPointerException, and an unmatched key yields null for drawables or the
 * method's starting color. The label and label-color methods instead parse the key as an integer,
 * splitting at greater than 5 and at even versus odd, so a non-numeric key throws
 * NumberFormatException there.
 */
package com.velririx.sxm.tjy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.velririx.sxm.tjy.R;

public class GetDrawUtils {
    /**
     * Keys "1" to "10" map in order to icon_s1 through icon_s10; any other key returns null, so
     * callers must handle a missing image.
     */
    public static Drawable getDrawable(Context context,String num){
        Drawable drawable = null;
        switch (num){
            case "1":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s1);
                break;
            case "2":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s2);
                break;
            case "3":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s3);
                break;
            case "4":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s4);
                break;
            case "5":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s5);
                break;
            case "6":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s6);
                break;
            case "7":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s7);
                break;
            case "8":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s8);
                break;
            case "9":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s9);
                break;
            case "10":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s10);
                break;
            // Label keys use icons out of numeric order: 大 gets icon_s13, 小 icon_s12, 单 icon_s11
            // and 双 icon_s14.
            case "大":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s13);
                break;
            case "小":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s12);
                break;
            case "单":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s11);
                break;
            case "双":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s14);
                break;
            // These two keys use named icons rather than numbered ones and have no case in
            // getBgColor.
            case "龙":
                drawable = context.getResources().getDrawable(R.mipmap.icon_long);
                break;
            case "虎":
                drawable = context.getResources().getDrawable(R.mipmap.icon_hu);
                break;
        }
        return drawable;
    }

    /**
     * Accepts only "1" to "10", mapping to number_bg_1 through number_bg_10; label keys such as
     * "大" return null here.
     */
    public static Drawable getDrawable2(Context context,String num){
        Drawable drawable = null;
        switch (num){
            case "1":
                drawable = context.getResources().getDrawable(R.mipmap.number_bg_1);
                break;
            case "2":
                drawable = context.getResources().getDrawable(R.mipmap.number_bg_2);
                break;
            case "3":
                drawable = context.getResources().getDrawable(R.mipmap.number_bg_3);
                break;
            case "4":
                drawable = context.getResources().getDrawable(R.mipmap.number_bg_4);
                break;
            case "5":
                drawable = context.getResources().getDrawable(R.mipmap.number_bg_5);
                break;
            case "6":
                drawable = context.getResources().getDrawable(R.mipmap.number_bg_6);
                break;
            case "7":
                drawable = context.getResources().getDrawable(R.mipmap.number_bg_7);
                break;
            case "8":
                drawable = context.getResources().getDrawable(R.mipmap.number_bg_8);
                break;
            case "9":
                drawable = context.getResources().getDrawable(R.mipmap.number_bg_9);
                break;
            case "10":
                drawable = context.getResources().getDrawable(R.mipmap.number_bg_10);
                break;
        }
        return drawable;
    }

    /**
     * Maps "1" to "10" to car1 through car10 and returns null otherwise; for example "7" gives
     * car7.
     */
    public static Drawable getCarDrawable(Context context,String num){
        Drawable drawable = null;
        switch (num){
            case "1":
                drawable = context.getResources().getDrawable(R.mipmap.car1);
                break;
            case "2":
                drawable = context.getResources().getDrawable(R.mipmap.car2);
                break;
            case "3":
                drawable = context.getResources().getDrawable(R.mipmap.car3);
                break;
            case "4":
                drawable = context.getResources().getDrawable(R.mipmap.car4);
                break;
            case "5":
                drawable = context.getResources().getDrawable(R.mipmap.car5);
                break;
            case "6":
                drawable = context.getResources().getDrawable(R.mipmap.car6);
                break;
            case "7":
                drawable = context.getResources().getDrawable(R.mipmap.car7);
                break;
            case "8":
                drawable = context.getResources().getDrawable(R.mipmap.car8);
                break;
            case "9":
                drawable = context.getResources().getDrawable(R.mipmap.car9);
                break;
            case "10":
                drawable = context.getResources().getDrawable(R.mipmap.car10);
                break;
        }
        return drawable;
    }

    /**
     * Starts from holo_blue_bright, so any unmatched key, including the two named-icon keys from
     * getDrawable, keeps that color.
     */
    public static int getBgColor(Context context,String num){
        int color = context.getResources().getColor(R.color.holo_blue_bright);
        switch (num){
            case "1":
                color = context.getResources().getColor(R.color.holo_blue_light);
                break;
            case "2":
                color = context.getResources().getColor(R.color.holo_green_light);
                break;
            // "3" and "6" both resolve to holo_red_light, so those two numbers share a background.
            case "3":
                color = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "4":
                color = context.getResources().getColor(R.color.holo_blue_dark);
                break;
            case "5":
                color = context.getResources().getColor(R.color.holo_green_dark);
                break;
            case "6":
                color = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "7":
                color = context.getResources().getColor(R.color.holo_red_dark);
                break;
            case "8":
                color = context.getResources().getColor(R.color.holo_purple);
                break;
            case "9":
                color = context.getResources().getColor(R.color.holo_orange_light);
                break;
            case "10":
                color = context.getResources().getColor(R.color.holo_orange_dark);
                break;
            // The four label keys use their own color resources rather than the holo palette.
            case "大":
                color = context.getResources().getColor(R.color.football);
                break;
            case "小":
                color = context.getResources().getColor(R.color.open);
                break;
            case "单":
                color = context.getResources().getColor(R.color.basketball);
                break;
            case "双":
                color = context.getResources().getColor(R.color.god);
                break;
        }
        return color;
    }

    /**
     * Odd keys and any unmatched key give white; even keys give a color, for example "4" gives
     * holo_blue_dark and "10" gives holo_orange_dark.
     */
    public static int getBgColor2(Context context,String num){
        int color = context.getResources().getColor(R.color.white);
        switch (num){
            case "1":
                color = context.getResources().getColor(R.color.white);
                break;
            case "2":
                color = context.getResources().getColor(R.color.holo_green_light);
                break;
            case "3":
                color = context.getResources().getColor(R.color.white);
                break;
            case "4":
                color = context.getResources().getColor(R.color.holo_blue_dark);
                break;
            case "5":
                color = context.getResources().getColor(R.color.white);
                break;
            case "6":
                color = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "7":
                color = context.getResources().getColor(R.color.white);
                break;
            case "8":
                color = context.getResources().getColor(R.color.holo_purple);
                break;
            case "9":
                color = context.getResources().getColor(R.color.white);
                break;
            case "10":
                color = context.getResources().getColor(R.color.holo_orange_dark);
                break;
        }
        return color;
    }

    /**
     * Follows getBgColor2 key by key: white text exactly where that method returns a non-white
     * background (2, 4, 6, 8, 10), and text_main_black where it returns white, including unmatched
     * keys.
     */
    public static int getTextColor(Context context,String num){
        int color = context.getResources().getColor(R.color.text_main_black);
        switch (num){
            case "1":
                color = context.getResources().getColor(R.color.text_main_black);
                break;
            case "2":
                color = context.getResources().getColor(R.color.white);
                break;
            case "3":
                color = context.getResources().getColor(R.color.text_main_black);
                break;
            case "4":
                color = context.getResources().getColor(R.color.white);
                break;
            case "5":
                color = context.getResources().getColor(R.color.text_main_black);
                break;
            case "6":
                color = context.getResources().getColor(R.color.white);
                break;
            case "7":
                color = context.getResources().getColor(R.color.text_main_black);
                break;
            case "8":
                color = context.getResources().getColor(R.color.white);
                break;
            case "9":
                color = context.getResources().getColor(R.color.text_main_black);
                break;
            case "10":
                color = context.getResources().getColor(R.color.white);
                break;
        }
        return color;
    }

    /**
     * Integer.valueOf parses the key, so "6" gives "大" and "5" gives "小"; the boundary value 5
     * falls on the lower label.
     */
    public static String getBigText(Context context,String num){
        String s = "";
        if (Integer.valueOf(num) > 5) {
            s = "大";
        } else {
            s = "小";
        }
        return s;
    }

    /**
     * Uses the same greater-than-5 split as getBigText so label and color agree: "8" gets
     * holo_green_dark and "3" gets holo_blue_bright.
     */
    public static int getBigColor(Context context,String num){
        int s;
        if (Integer.valueOf(num) > 5) {
            s = context.getResources().getColor(R.color.holo_green_dark);
        } else {
            s = context.getResources().getColor(R.color.holo_blue_bright);
        }
        return s;
    }

    /**
     * Parity test: "4" gives "双" and "7" gives "单". A negative odd value such as "-3" gives -1
     * from %, which is not 0, so it also takes the odd label.
     */
    public static String getSingleText(Context context,String num){
        String s = "";
        if (Integer.valueOf(num) % 2 == 0) {
            s = "双";
        } else {
            s = "单";
        }
        return s;
    }

    /**
     * Same parity test as getSingleText, so an even key gets holo_purple and an odd key
     * holo_red_light, matching the label that method returns.
     */
    public static int getSingleColor(Context context,String num){
        int s;
        if (Integer.valueOf(num) % 2 == 0) {
            s = context.getResources().getColor(R.color.holo_purple);
        } else {
            s = context.getResources().getColor(R.color.holo_red_light);
        }
        return s;
    }
}
