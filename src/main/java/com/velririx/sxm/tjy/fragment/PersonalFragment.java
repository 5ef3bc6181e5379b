/*
 * Tabbed list screen: two tabs switch one ListView between two JSON files, and tapping an entry
 * opens its detailUrl in MyWebActivity2. setViewInfo is the single place that loads a file into
 * mList and replaces the adapter. initData calls it with type 1, so the first file is shown before
 * any tab is chosen, and the tab listener calls it with 1 or 2 when tab 0 or 1 is selected.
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
import com.velririx.sxm.tjy.adapter.TaskListAdapter;
import com.velririx.sxm.tjy.base.BaseFragment;
import com.velririx.sxm.tjy.bean.TaskListBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class PersonalFragment extends BaseFragment {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TabLayout mTab;
    private ListView mListView;
    private List<TaskListBean.DataBean.ListBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findView(R.id.tv_title_left);
        mTvTitleDesc = findView(R.id.tv_title_desc);
        mTab = findView(R.id.tab);

        mListView = findView(R.id.list_view);

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 are handled, so any further tab leaves the list as it
                // was; re-tapping the current tab does nothing, since onTabReselected is empty.
                switch (tab.getPosition()) {
                    case 0:
                        setViewInfo(1);
                        break;
                    case 1:
                        setViewInfo(2);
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes whichever list setViewInfo stored last, which is the one currently
                // shown.
                TaskListBean.DataBean.ListBean bean = mList.get(i);
                Intent intent = new Intent(mActivity, MyWebActivity2.class);
                // Appending an empty string makes a null detailUrl arrive as the text "null"
                // instead of null.
                intent.putExtra("url", bean.detailUrl + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Types 1 and 2 each pick one file; every call re-reads and re-parses that file and builds a
     * new adapter, so switching back to a tab loads its file again.
     */
    private void setViewInfo(int type) {
        String jsonName = "";
        switch (type) {
            case 1:
                jsonName = "作业帮成长学院.json";
                break;
            case 2:
                jsonName = "作业帮择校解读.json";
                break;
        }

        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        TaskListBean bean = LocalJsonUtils.JsonToObject(json, TaskListBean.class);
        // mList is replaced together with the adapter, so the click listener always reads from the
        // list that is on screen.
        mList = bean.data.list;
        TaskListAdapter adapter = new TaskListAdapter(mActivity, mList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        setViewInfo(1);
    }

    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("更多内容");
    }
}
