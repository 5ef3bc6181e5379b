/*
 * Placeholder screen whose title and message depend on the "type" extra. "1" shows the
 * empty-notification texts and "2" the empty-favourites texts. Any other value leaves both views
 * with their layout defaults. A missing extra makes the string switches throw
 * NullPointerException.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;

public class EmptyActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_name;
    /**
     * Selector read from the intent before initView, so that initData and setViewData can switch
     * on it.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTv_name = findViewById(R.id.tv_name);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The message and the title are chosen by two separate switches on the same key, so a new
        // type needs a case in both.
        switch (mType){
            case "1":
                mTv_name.setText("暂时没有通知哦");
                break;
            case "2":
                mTv_name.setText("暂时没有收藏哦");
                break;
        }
    }

    @Override
    protected void setViewData() {
        switch (mType){
            case "1":
                mTvTitleDesc.setText("系统通知");
                break;
            case "2":
                mTvTitleDesc.setText("我的收藏");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled; clicks from any other id do nothing.
        switch (v.getId()){
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
