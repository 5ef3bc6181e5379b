/*
 * Home screen with a banner of four drawable images above four lists, each filled from its own
 * JSON file and each opening the tapped entry's detailUrl in MyWebActivity2. The first two lists
 * use TaskListBean with TaskListAdapter and the last two TopicListBean with TopicListAdapter.
 * initView sets up the status bar, builds the banner and attaches the four click listeners;
 * initData fills mList to mList4, which those listeners later index by position; setViewData hides
 * the left title and shows the app name.
 */
package com.velririx.sxm.tjy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.activity.MyWebActivity2;
import com.velririx.sxm.tjy.adapter.TaskListAdapter;
import com.velririx.sxm.tjy.adapter.TopicListAdapter;
import com.velririx.sxm.tjy.base.BaseFragment;
import com.velririx.sxm.tjy.bean.TaskListBean;
import com.velririx.sxm.tjy.bean.TopicListBean;
import com.velririx.sxm.tjy.loader.GlideImageLoader;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;
import com.velririx.sxm.tjy.utils.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Drawable resource ids shown by the banner, in display order.
     */
    private ArrayList<Integer> BannerList = new ArrayList<>();
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private List<TaskListBean.DataBean.ListBean> mList;
    private ListView mListView2;
    private ListView mListView3;
    private ListView mListView4;
    private List<TaskListBean.DataBean.ListBean> mList2;
    private List<TopicListBean.DataBean.ListBean> mList3;
    private List<TopicListBean.DataBean.ListBean> mList4;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private LinearLayout mLl_home_6;
    private LinearLayout mLl_home_7;
    private LinearLayout mLl_home_8;
    private ImageView mIv_a;
    private ImageView mIv_b;
    private ImageView mIv_c;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        setStatusBar();

        mTvTitleLeft = findView(R.id.tv_title_left);
        mTvTitleDesc = findView(R.id.tv_title_desc);

        Banner banner = findView(R.id.banner);
        // Cleared first so that a repeated call to initView leaves exactly four ids in the list
        // rather than eight.
        BannerList.clear();
        BannerList.add(R.drawable.banner1);
        BannerList.add(R.drawable.banner2);
        BannerList.add(R.drawable.banner3);
        BannerList.add(R.drawable.banner4);
        // Stack sets the page transition and GlideImageLoader turns each resource id into an
        // image; start() is called only after the images, animation and loader are all configured.
        banner.setImages(BannerList)
                .setBannerAnimation(Transformer.Stack)
                .setImageLoader(new GlideImageLoader())
                .start();

        mListView = findView(R.id.list_view);
        mListView2 = findView(R.id.list_view2);
        mListView3 = findView(R.id.list_view3);
        mListView4 = findView(R.id.list_view4);

        // All four lists are made non-focusable in the same way.
        mListView.setFocusable(false);
        mListView2.setFocusable(false);
        mListView3.setFocusable(false);
        mListView4.setFocusable(false);

        // Each listener reads from the list field paired with its own ListView, so mList to mList4
        // must stay matched to list_view to list_view4.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Unlike the other list screens, detailUrl is passed as it is, so a null value
                // stays null in the intent extra.
                TaskListBean.DataBean.ListBean bean = mList.get(i);
                Intent intent = new Intent(mActivity, MyWebActivity2.class);
                intent.putExtra("url", bean.detailUrl);
                startActivity(intent);
            }
        });
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TaskListBean.DataBean.ListBean bean = mList2.get(i);
                Intent intent = new Intent(mActivity, MyWebActivity2.class);
                intent.putExtra("url", bean.detailUrl);
                startActivity(intent);
            }
        });
        mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The third and fourth lists hold TopicListBean entries, whose detailUrl is passed
                // to the web page in the same way.
                TopicListBean.DataBean.ListBean bean = mList3.get(i);
                Intent intent = new Intent(mActivity, MyWebActivity2.class);
                intent.putExtra("url", bean.detailUrl);
                startActivity(intent);
            }
        });
        mListView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TopicListBean.DataBean.ListBean bean = mList4.get(i);
                Intent intent = new Intent(mActivity, MyWebActivity2.class);
                intent.putExtra("url", bean.detailUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Protected so a subclass can change the status bar setup; it runs first in initView, before
     * any view lookup.
     */
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
    }

    @Override
    protected void initData() {
        // Each of the four blocks repeats the same steps: read the named file, parse it, store its
        // list in the field that the matching listener uses, then attach a new adapter built on
        // that same list.
        String jsonName = "作业帮成长学院首页.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        TaskListBean bean = LocalJsonUtils.JsonToObject(json, TaskListBean.class);
        mList = bean.data.list;
        TaskListAdapter adapter = new TaskListAdapter(mActivity, mList);
        mListView.setAdapter(adapter);

        String jsonName2 = "作业帮择校解读首页.json";
        String json2 = LocalJsonUtils.getJson(mActivity, jsonName2);
        TaskListBean bean2 = LocalJsonUtils.JsonToObject(json2, TaskListBean.class);
        mList2 = bean2.data.list;
        TaskListAdapter adapter2 = new TaskListAdapter(mActivity, mList2);
        mListView2.setAdapter(adapter2);

        String jsonName3 = "作业帮热门话题.json";
        String json3 = LocalJsonUtils.getJson(mActivity, jsonName3);
        // Parsed as TopicListBean so that its list matches the element type of mList3 and of
        // TopicListAdapter.
        TopicListBean bean3 = LocalJsonUtils.JsonToObject(json3, TopicListBean.class);
        mList3 = bean3.data.list;
        TopicListAdapter adapter3 = new TopicListAdapter(mActivity, mList3);
        mListView3.setAdapter(adapter3);

        String jsonName4 = "作业帮精选话题.json";
        String json4 = LocalJsonUtils.getJson(mActivity, jsonName4);
        TopicListBean bean4 = LocalJsonUtils.JsonToObject(json4, TopicListBean.class);
        mList4 = bean4.data.list;
        TopicListAdapter adapter4 = new TopicListAdapter(mActivity, mList4);
        mListView4.setAdapter(adapter4);

    }

    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        // Uses the app name string resource as the heading, where the other list screens set
        // literal text.
        mTvTitleDesc.setText(R.string.app_name);
    }
}
