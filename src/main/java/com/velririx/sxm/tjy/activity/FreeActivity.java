/*
 * Shows a list built from a local JSON file. initData reads num.json through LocalJsonUtils,
 * converts it to NumBean and gives its items to LongAdapter for the list view. All of this runs
 * synchronously during onCreate, and setViewData then sets a fixed title.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.LongAdapter;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.NumBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class FreeActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mListView = findViewById(R.id.list_view);

        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "num.json";
        String json = LocalJsonUtils.getJson(this, jsonName);
        // bean.items is read without a null check, so a parse that yields null ends in
        // NullPointerException.
        NumBean bean = LocalJsonUtils.JsonToObject(json, NumBean.class);
        List<NumBean.ItemsBean> items = bean.items;
        LongAdapter adapter = new LongAdapter(this, items);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("冠亚和龙虎");
    }

}
