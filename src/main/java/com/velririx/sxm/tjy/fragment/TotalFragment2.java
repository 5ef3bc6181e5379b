/*
 * Same flow as TotalFragment but from totalinfo2.json, parsed into TotalInfoBean2 and shown with
 * TotalInfoAdapter2; the fragment_total layout is reused, so both look up the same list_view id.
 */
package com.velririx.sxm.tjy.fragment;

import android.widget.ListView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.TotalInfoAdapter2;
import com.velririx.sxm.tjy.base.BaseFragment;
import com.velririx.sxm.tjy.bean.TotalInfoBean2;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class TotalFragment2 extends BaseFragment {
    private ListView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total;
    }

    @Override
    protected void initView() {
        mListView = findView(R.id.list_view);
    }

    @Override
    protected void initData() {
        // Needs mListView found in initView before this runs; the list is loaded once, with no
        // later refresh.
        String jsonName = "totalinfo2.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        TotalInfoBean2 bean = LocalJsonUtils.JsonToObject(json, TotalInfoBean2.class);
        List<TotalInfoBean2.ItemsBean> items = bean.items;
        TotalInfoAdapter2 adapter = new TotalInfoAdapter2(mActivity, items);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }
}
