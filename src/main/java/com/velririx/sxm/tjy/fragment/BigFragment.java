/*
 * One ListView filled from a JSON file: initView finds list_view, then initData reads num.json
 * through LocalJsonUtils, parses it into NumBean and hands its items to NumAdapter with mode 2.
 * NumFragment and SingleFragment share the same layout and file and pass 1 and 3 instead.
 */
package com.velririx.sxm.tjy.fragment;

import android.widget.ListView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.NumAdapter;
import com.velririx.sxm.tjy.base.BaseFragment;
import com.velririx.sxm.tjy.bean.AllVideoBean;
import com.velririx.sxm.tjy.bean.NumBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class BigFragment extends BaseFragment {
    private List<AllVideoBean.DataBeanX.DataBean> mData;
    private ListView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_god;
    }

    @Override
    protected void initView() {
        mListView = findView(R.id.list_view);
    }

    @Override
    protected void initData() {
        String jsonName = "num.json";
        // This relies on initView having already set mListView, which the adapter is attached to
        // below.
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        NumBean bean = LocalJsonUtils.JsonToObject(json, NumBean.class);
        List<NumBean.ItemsBean> items = bean.items;
        NumAdapter adapter = new NumAdapter(mActivity,items,2);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
    }
}
