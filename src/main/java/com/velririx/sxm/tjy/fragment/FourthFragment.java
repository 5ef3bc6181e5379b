/*
 * A titled list screen whose entries come from a JSON file read through LocalJsonUtils; tapping an
 * entry opens its detailUrl in MyWebActivity2. initView finds the views and attaches the click
 * listener, initData parses the file into TaskListBean and keeps its list in mList, and
 * setViewData hides the left title and sets the heading text.
 */
package com.velririx.sxm.tjy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.activity.MyWebActivity2;
import com.velririx.sxm.tjy.adapter.TaskListAdapter;
import com.velririx.sxm.tjy.base.BaseFragment;
import com.velririx.sxm.tjy.bean.TaskListBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class FourthFragment extends BaseFragment {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private List<TaskListBean.DataBean.ListBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findView(R.id.tv_title_left);
        mTvTitleDesc = findView(R.id.tv_title_desc);

        mListView = findView(R.id.list_view);

        mListView.setFocusable(false);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mList directly, so this only matches the row shown when mList
                // is the same list that initData handed to the adapter.
                TaskListBean.DataBean.ListBean bean = mList.get(i);
                Intent intent = new Intent(mActivity, MyWebActivity2.class);
                // Appending an empty string turns a null detailUrl into the text "null", so the
                // extra is always a non-null string.
                intent.putExtra("url", bean.detailUrl + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "作业帮家长热议.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        TaskListBean bean = LocalJsonUtils.JsonToObject(json, TaskListBean.class);
        // Kept in a field because the click listener reads entries back from it by position.
        mList = bean.data.list;
        TaskListAdapter adapter = new TaskListAdapter(mActivity, mList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("家长社群");
    }
}
