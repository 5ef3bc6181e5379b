/*
 * Adds nothing to MImageGetter; it only passes the TextView and context to its constructor.
 */
package com.velririx.sxm.tjy.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * 同 MImageGetter
 */
public class MImageGetter2 extends MImageGetter {

    public MImageGetter2(TextView textView, Context context) {
        super(textView, context);
    }
}
