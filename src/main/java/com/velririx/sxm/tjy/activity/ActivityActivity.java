/*
 * Shows the detail of one activity record fetched from a remote endpoint. onCreate reads the
 * "value" extra and binds the views. initData then starts the request and setViewData sets a fixed
 * title. The request answers asynchronously, so the detail fields stay empty until the response
 * arrives. The response JSON is parsed into ActivityDetailBean, and its data fields are copied
 * into the text views. The content field is rendered as HTML, with its images supplied through
 * MImageGetter. The loading dialog from BaseActivity is shown before the request and cancelled on
 * both success and error.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.ActivityDetailBean;
import com.velririx.sxm.tjy.utils.MImageGetter;
import com.velririx.sxm.tjy.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ActivityActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;

    private TextView mTv_title;
    private TextView mTv_date;
    private TextView mTv_num;
    private TextView mTv_time;
    private TextView mTv_addr;
    private TextView mTv_bus;
    private TextView mTv_contacts;
    /**
     * Id taken from the launching intent's "value" extra and appended raw to the request URL. If
     * the extra is absent, string concatenation sends the text "null".
     */
    private String mValue;
    private TextView mTv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);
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
        mTv_date = findViewById(R.id.tv_date);
        mTv_num = findViewById(R.id.tv_num);
        mTv_time = findViewById(R.id.tv_time);
        mTv_addr = findViewById(R.id.tv_addr);
        mTv_bus = findViewById(R.id.tv_bus);
        mTv_contacts = findViewById(R.id.tv_contacts);
        mTv_content = findViewById(R.id.tv_content);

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

    private void getInfo() {
        mDialog.show();
        // The id goes straight after the query key, so value "12" ends the URL with
        // activity_id=12. The request is tagged with this activity so it can be looked up by that
        // tag.
        OkGo.<String>get("http://napi.school51.com/activity/detail?activity_id=" + mValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // Malformed JSON, a null body or a null data object raises a
                        // RuntimeException. The catch turns it into a toast instead of a crash.
                        try {
                            ActivityDetailBean activityDetailBean = gson.fromJson(response.body(), ActivityDetailBean.class);
                            ActivityDetailBean.DataBean data = activityDetailBean.data;
                            mTv_title.setText(data.activity_title);
                            // Date and start time are joined with no separator between them, so
                            // date D, start S and end E give the text DS-E.
                            mTv_date.setText(data.activity_date+data.start_time+"-"+data.end_time);
                            mTv_num.setText(data.num);
                            mTv_time.setText(data.muster_date);
                            mTv_addr.setText(data.muster_address);
                            mTv_bus.setText(data.bus_route);
                            mTv_contacts.setText(data.server_name);
                            // MImageGetter receives the target view and the application context so
                            // it can supply images for the HTML. No tag handler is passed, so tags
                            // that Html does not know are skipped.
                            mTv_content.setText(Html.fromHtml(data.activity_content,new MImageGetter(mTv_content,getApplicationContext()),null));
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(ActivityActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The dialog has to be cancelled on this path too, or it would stay on
                        // screen after a network or HTTP failure.
                        mDialog.cancel();
                        ToastUtils.showMyToast(ActivityActivity.this, "网络连接失败");
                    }
                });
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("冠亚和龙虎");
    }

}
