/*
 * Shows a single list read from a bundled JSON asset. initData loads the asset text, parses it
 * into TwoSidesBean2 and hands its items straight to TwoInfoAdapter2, while the title's left text
 * closes the screen. initView must come first in onCreate, because initData sets the adapter on
 * the list view found there.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.TwoInfoAdapter2;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.TwoSidesBean2;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class TwoSidesActivity2 extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_sides2);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {

        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mListView = findViewById(R.id.list_view);

        mTvTitleLeft.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        String jsonName = "twoside2.json";
        String json = LocalJsonUtils.getJson(this, jsonName);
        // The asset is expected to parse to a non-null bean, since bean.items is read on the next
        // line with no check.
        TwoSidesBean2 bean = LocalJsonUtils.JsonToObject(json, TwoSidesBean2.class);
        List<TwoSidesBean2.ItemsBean> items = bean.items;
        TwoInfoAdapter2 adapter = new TwoInfoAdapter2(this, items);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("双面长龙");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
