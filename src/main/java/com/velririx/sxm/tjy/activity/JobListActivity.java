/*
 * Lists the job postings of one type. The "name" extra becomes the title, and the "value" extra is
 * sent as the type query of an HTTP request. The JSON reply is parsed into a list shown in a
 * ListView, or into an empty-state message when the list is empty. Tapping a row opens
 * JobDetailActivity with that row's id.
 */
package com.velririx.sxm.tjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.JobListAdapter;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.JobListBean;
import com.velririx.sxm.tjy.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

public class JobListActivity extends BaseActivity {
    private String mValue, mName;
    private TextView mTvTitleLeft, mTvTitleDesc, mTvNoInfo;
    private RelativeLayout mRlNoInfo;
    private ListView mListView;
    /**
     * Null until a successful reply is parsed. Rows can only be tapped after that, because the
     * adapter is set only then.
     */
    private List<JobListBean.DataBean.ListBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        mName = getIntent().getStringExtra("name");
        mValue = getIntent().getStringExtra("value");
        initView();
        initData();
        setViewData();
    }


    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mRlNoInfo = findViewById(R.id.rl_no_info);
        mTvNoInfo = findViewById(R.id.tv_no_info);
        mListView = findViewById(R.id.list_view);
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                JobListBean.DataBean.ListBean listBean = mList.get(i);
                Intent intent = new Intent(JobListActivity.this, JobDetailActivity.class);
                // The id is turned into a string because JobDetailActivity reads "value" with
                // getStringExtra.
                intent.putExtra("value", ""+listBean.id);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(mName);
    }

    private void getInfo() {
        mDialog.show();
        GetRequest<String> request = OkGo.<String>get("http://app.jobs.example/jianzhi/list?type=" + mValue)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mDialog.cancel();
                Gson gson = new Gson();
                try {
                    JobListBean jobListBean = gson.fromJson(response.body(), JobListBean.class);
                    mList = jobListBean.data.list;
                    // A list of size zero shows the empty-state layout instead of an adapter. A
                    // missing list is null here and throws, and the catch below turns that into a
                    // toast.
                    if (mList.size() > 0) {
                        JobListAdapter adapter = new JobListAdapter(JobListActivity.this, mList);
                        mListView.setAdapter(adapter);
                    } else {
                        mRlNoInfo.setVisibility(View.VISIBLE);
                        mTvNoInfo.setText("暂时没有数据哦~~");
                    }
                } catch (RuntimeException e) {
                    ToastUtils.showMyToast(JobListActivity.this, "请求数据频率过快");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // As in onSuccess, the dialog is closed before the toast is shown.
                mDialog.cancel();
                ToastUtils.showMyToast(JobListActivity.this, "网络连接失败");
            }
        });
    }
}
