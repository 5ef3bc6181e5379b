/*
 * Shows a tabbed list built from a bundled JSON asset. initData loads and parses the asset once
 * into mItems and shows the first item's data. Each tab selection then rebuilds the list adapter
 * from the item at the same index. The title's left text closes the screen. initView must run
 * before initData, because initData sets an adapter on the list view found there.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.TodayInfoAdapter;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.TodayInfoBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class TodayNumActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private TabLayout mTab;
    /**
     * Parsed items, one per tab position. initData fills it and the tab listener reads it, so tab
     * index i shows mItems.get(i).data.
     */
    private List<TodayInfoBean.ItemsBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_num);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {

        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mListView = findViewById(R.id.list_view);

        // The activity is passed as the click listener; its onClick override below finishes the
        // screen when the title view's id is clicked.
        mTvTitleLeft.setOnClickListener(this);

        mTab = findViewById(R.id.tab);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Only positions 0 to 9 are handled, so a tab at position 10 or beyond leaves the
                // list unchanged. Each handled position needs mItems to hold more entries than
                // that index, or get throws IndexOutOfBoundsException.
                switch (tab.getPosition()) {
                    case 0:
                        setViewInfo(mItems.get(0).data);
                        break;
                    case 1:
                        setViewInfo(mItems.get(1).data);
                        break;
                    case 2:
                        setViewInfo(mItems.get(2).data);
                        break;
                    case 3:
                        setViewInfo(mItems.get(3).data);
                        break;
                    case 4:
                        setViewInfo(mItems.get(4).data);
                        break;
                    case 5:
                        setViewInfo(mItems.get(5).data);
                        break;
                    case 6:
                        setViewInfo(mItems.get(6).data);
                        break;
                    case 7:
                        setViewInfo(mItems.get(7).data);
                        break;
                    case 8:
                        setViewInfo(mItems.get(8).data);
                        break;
                    case 9:
                        setViewInfo(mItems.get(9).data);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Creates a fresh adapter on each call instead of updating the old one, so switching tabs
     * replaces the whole list content.
     */
    private void setViewInfo(List<TodayInfoBean.ItemsBean.DataBean> data) {
        TodayInfoAdapter adapter = new TodayInfoAdapter(this, data);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        String jsonName = "todaynum.json";
        String json = LocalJsonUtils.getJson(this, jsonName);
        TodayInfoBean bean = LocalJsonUtils.JsonToObject(json, TodayInfoBean.class);
        // The asset is expected to parse to a non-null bean with at least one item, because items
        // and get(0) are used with no checks during onCreate.
        mItems = bean.items;
        // Fills the list with the first item's data, so it is not empty before any tab is
        // selected.
        setViewInfo(mItems.get(0).data);

    }


    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("今日号码");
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
