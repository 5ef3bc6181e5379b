/*
 * A dialog asking for name, phone and school, built from dialog_info in the constructor so the
 * views exist before any setter or getter is used. Callers attach their own handlers to the sure
 * and cancel views, and neither closes the dialog by itself, so a handler has to call dismiss. The
 * getters return the fields' current text with no trimming or checks.
 */
package com.velririx.sxm.tjy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;

/**
 * 报名信息弹框：姓名、手机号、学历
 */
public class RxDialogInfo extends Dialog {

    private EditText mEtName, mEtPhone, mEtSchool;
    private TextView mTvSure, mTvCancel;

    public RxDialogInfo(Context context) {
        super(context);
        setContentView(R.layout.dialog_info);
        mEtName = findViewById(R.id.et_name);
        mEtPhone = findViewById(R.id.et_phone);
        mEtSchool = findViewById(R.id.et_school);
        mTvSure = findViewById(R.id.tv_sure);
        mTvCancel = findViewById(R.id.tv_cancel);
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    public String getName() {
        return mEtName.getText().toString();
    }

    public String getPhone() {
        return mEtPhone.getText().toString();
    }

    public String getSchool() {
        return mEtSchool.getText().toString();
    }
}
