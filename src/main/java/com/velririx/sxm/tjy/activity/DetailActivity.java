/*
 * Lists records for one source named by the "value" extra, under a title taken from the "name"
 * extra. initData sends a GET request. On success the JSON body is parsed into AllInfoBean, and
 * its data list goes to AllDetailAdapter together with the value. When that list is empty, an
 * empty-state panel is shown instead. Parse or binding errors and network errors each end in a
 * toast. The BaseActivity loading dialog is cancelled on both outcomes.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.AllDetailAdapter;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.AllInfoBean;
import com.velririx.sxm.tjy.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class DetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;
    private ListView mListView;
    private String mName;
    /**
     * Source key from the launching intent. It is used both to build the request path and by the
     * adapter.
     */
    private String mValue;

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
            public void onClick(View v) {
                finish();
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
        // The path is the value followed by a fixed "-20.json" suffix, so value "abc" requests a
        // file named abc-20.json on that host.
        OkGo.<String>get("http://f.apiplus.net/" + mValue + "-20.json")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // A null body, malformed JSON or a missing data list raises a
                        // RuntimeException, which the catch turns into a toast.
                        try {
                            AllInfoBean allInfoBean = gson.fromJson(response.body(), AllInfoBean.class);
                            List<AllInfoBean.DataBean> data = allInfoBean.data;
                            // An empty list reveals the no-info layout without setting any
                            // adapter, so the list view stays blank behind it.
                            if (data.size() > 0) {
                                AllDetailAdapter adapter = new AllDetailAdapter(DetailActivity.this, data, mValue);
                                mListView.setAdapter(adapter);
                            } else {
                                mRlNoInfo.setVisibility(View.VISIBLE);
                                mTvNoInfo.setText("暂时没有数据哦~~");
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(DetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The dialog is cancelled here as well, so a failed request does not leave
                        // it showing.
                        mDialog.cancel();
                        ToastUtils.showMyToast(DetailActivity.this, "网络连接失败");
                    }
                });
    }

}
