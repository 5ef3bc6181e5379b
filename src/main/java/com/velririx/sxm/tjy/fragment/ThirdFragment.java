/*
 * Shows essay lists parsed from one of two local JSON files, switched by a tab bar, and opens a
 * tapped row's url in MyWebActivity2. Each load in setViewInfo replaces mList and the adapter
 * together, and the click handler reads mList at click time, so a clicked position matches the
 * list currently shown.
 */
package com.velririx.sxm.tjy.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.activity.MyWebActivity2;
import com.velririx.sxm.tjy.adapter.ZuoWenListAdapter;
import com.velririx.sxm.tjy.base.BaseFragment;
import com.velririx.sxm.tjy.bean.ZuoWenListBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

/**
 * 作业帮作文
 */
public class ThirdFragment extends BaseFragment {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TabLayout mTab;
    private ListView mListView;
    /**
     * Reassigned on every load; the item click listener reads it.
     */
    private List<ZuoWenListBean.DataBean.ListBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findView(R.id.tv_title_left);
        mTvTitleDesc = findView(R.id.tv_title_desc);
        mTab = findView(R.id.tab);
        mListView = findView(R.id.list_view);
        // Position 0 loads type 1 and position 1 loads type 2; other positions do nothing.
        // Reselecting the current tab is ignored, so it does not reload.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        setViewInfo(1);
                        break;
                    case 1:
                        setViewInfo(2);
                        break;
                    default:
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position is in range because the adapter was built on this same mList in one
                // setViewInfo call.
                ZuoWenListBean.DataBean.ListBean bean = mList.get(position);
                Intent intent = new Intent(mActivity, MyWebActivity2.class);
                // Concatenating with "" yields a String; a null url becomes the text "null".
                intent.putExtra("url", "" + bean.url);
                startActivity(intent);
            }
        });
    }

    /**
     * Maps type 1 or 2 to a JSON file name, parses it into ZuoWenListBean and rebinds the list;
     * mListView must already be set by initView.
     */
    private void setViewInfo(int type) {
        String jsonName = "";
        switch (type) {
            case 1:
                jsonName = "作业帮作文中.json";
                break;
            case 2:
                jsonName = "作业帮作文高.json";
                break;
            default:
                break;
        }
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        ZuoWenListBean bean = LocalJsonUtils.JsonToObject(json, ZuoWenListBean.class);
        mList = bean.data.list;
        ZuoWenListAdapter adapter = new ZuoWenListAdapter(mActivity, mList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loads type 1, the same list that tab position 0 selects.
        setViewInfo(1);
    }

    @Override
    protected void setViewData() {
        // INVISIBLE hides the left title but keeps its space in the layout.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("满文作文");
    }
}
