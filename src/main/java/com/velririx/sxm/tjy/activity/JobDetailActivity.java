/*
 * Shows one job posting. It reads the job id passed in the "value" extra, fetches that job's
 * detail as JSON over HTTP, and fills the text views with the parsed fields. The id must be read
 * in onCreate before initData, because getInfo builds the request URL from it.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.JobDetailBean;
import com.velririx.sxm.tjy.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class JobDetailActivity extends BaseActivity {
    private String mValue;
    private TextView mTvTitleLeft, mTvTitleDesc, mTv_title, mTv_money, mTv_local, mTv_date,
            mTv_type, mTv_num, mTv_sex, mTv_company, mTv_time, mTv_need, mTv_content, mTv_addr,
            mTv_contacts, mTv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        // Set by JobListActivity as the string form of the list item's id; if the extra is missing
        // this is null and the URL ends in "null".
        mValue = getIntent().getStringExtra("value");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTv_title = findViewById(R.id.tv_title);
        mTv_money = findViewById(R.id.tv_money);
        mTv_local = findViewById(R.id.tv_local);
        mTv_date = findViewById(R.id.tv_date);
        mTv_type = findViewById(R.id.tv_type);
        mTv_num = findViewById(R.id.tv_num);
        mTv_sex = findViewById(R.id.tv_sex);
        mTv_company = findViewById(R.id.tv_company);
        mTv_time = findViewById(R.id.tv_time);
        mTv_need = findViewById(R.id.tv_need);
        mTv_content = findViewById(R.id.tv_content);
        mTv_addr = findViewById(R.id.tv_addr);
        mTv_contacts = findViewById(R.id.tv_contacts);
        mTv_phone = findViewById(R.id.tv_phone);
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        mTvTitleDesc.setText("职位详情");
    }

    private void getInfo() {
        // The loading dialog inherited from the base class stays up until one of the two callbacks
        // cancels it.
        mDialog.show();
        // Tagged with this activity, so OkGo can look up or cancel the request by that tag.
        GetRequest<String> request = OkGo.<String>get("http://app.jobs.example/jianzhi/detail?id=" + mValue)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mDialog.cancel();
                Gson gson = new Gson();
                // Any runtime failure while parsing or binding lands in the catch. A malformed
                // body makes Gson throw JsonSyntaxException, and a body without data or detail
                // leaves a null that throws NullPointerException on the next field read. In either
                // case the user only sees a toast.
                try {
                    JobDetailBean jobDetailBean = gson
                            .fromJson(response.body(), JobDetailBean.class);
                    JobDetailBean.DataBean.DetailBean detail = jobDetailBean.data.detail;
                    mTv_title.setText(detail.title);
                    mTv_money.setText(detail.salary);
                    mTv_local.setText(detail.city);
                    mTv_date.setText(detail.date);
                    mTv_type.setText(detail.type);
                    mTv_num.setText(detail.count);
                    mTv_sex.setText(detail.sex);
                    mTv_company.setText(detail.publisher);
                    mTv_time.setText(detail.time);
                    mTv_need.setText(detail.title);
                    mTv_content.setText(detail.detail);
                    mTv_addr.setText(detail.addr);
                    mTv_contacts.setText(detail.contact);
                    mTv_phone.setText(detail.area);
                } catch (RuntimeException e) {
                    ToastUtils.showMyToast(JobDetailActivity.this, "请求数据频率过快");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or server failure the dialog is closed first, so the screen is not
                // left blocked, and then a toast is shown.
                mDialog.cancel();
                ToastUtils.showMyToast(JobDetailActivity.this, "网络连接失败");
            }
        });
    }
}
