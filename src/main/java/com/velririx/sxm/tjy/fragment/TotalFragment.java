/*
 * Reads totalinfo.json through LocalJsonUtils, parses it into TotalInfoBean and shows its items in
 * a ListView through TotalInfoAdapter.
 */
package com.velririx.sxm.tjy.fragment;

import android.widget.ListView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.TotalInfoAdapter;
import com.velririx.sxm.tjy.base.BaseFragment;
import com.velririx.sxm.tjy.bean.TotalInfoBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class TotalFragment extends BaseFragment {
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
        // Loading happens only here; initView must have run first so mListView is set, and nothing
        // reloads the list later.
        String jsonName = "totalinfo.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        TotalInfoBean bean = LocalJsonUtils.JsonToObject(json, TotalInfoBean.class);
        List<TotalInfoBean.ItemsBean> items = bean.items;
        TotalInfoAdapter adapter=new TotalInfoAdapter(mActivity,items);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }
}
