/*
 * Hosts two fragment pages, TotalFragment and TotalFragment2, in a ViewPager with a TabLayout
 * linked to it. initData fills the fragment list and the tab-title list in matching order and
 * hands both to FragmentVpAdapter. The back view in the title bar closes the screen.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.FragmentVpAdapter;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.fragment.TotalFragment;
import com.velririx.sxm.tjy.fragment.TotalFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 冠亚和
 */

public class GuanYaActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TabLayout mTab;
    private ViewPager mViewPager;

    /**
     * Pages and their titles are kept in two lists matched by index. Adding a page means adding
     * its title at the same position in tabList.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentVpAdapter mAdapter;
    private List<String> tabList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanya);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);

        mTab = findViewById(R.id.tab);
        mViewPager = findViewById(R.id.viewpager);

        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        TotalFragment totalFragment = new TotalFragment();
        TotalFragment2 totalFragment2 = new TotalFragment2();
        mFragmentList.add(totalFragment);
        mFragmentList.add(totalFragment2);
        tabList.add("冠亚和");
        tabList.add("冠亚和两面");
        // The adapter uses the support fragment manager because the pages are support-library
        // fragments.
        mAdapter = new FragmentVpAdapter(getSupportFragmentManager(), mFragmentList, tabList);
        mViewPager.setAdapter(mAdapter);
        // Linking after setAdapter lets the TabLayout build its tabs from the pager's pages and
        // keeps selection in sync both ways.
        mTab.setupWithViewPager(mViewPager);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("冠亚和");
    }

}
