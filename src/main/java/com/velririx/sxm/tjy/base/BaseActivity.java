/*
 * Base for screens: onCreate makes mDialog, a ProgressDialog with a loading message, for
 * subclasses to show. The three abstract steps are never called here, so each subclass calls them
 * itself, as MyWebActivity2 does after setContentView.
 */
package com.velririx.sxm.tjy.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 所有界面的基类：initView、initData、setViewData 三步，加载框 mDialog
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("加载中...");
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();

    @Override
    public void onClick(View v) {
    }
}
