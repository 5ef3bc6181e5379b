/*
 * Shows the content of one training entry. The id from the intent extra "value" goes into a GET
 * request, Gson parses the JSON reply, and its HTML content field is rendered into a text view,
 * with MImageGetter2 supplying images for img tags. The loading dialog from the base class is
 * shown before the request and cancelled in both callbacks.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.TrailDetailBean;
import com.velririx.sxm.tjy.utils.MImageGetter2;
import com.velririx.sxm.tjy.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class TrailDetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mValue;
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_detail);
        // Must be read before initData, which builds the request URL from it; a missing extra
        // becomes the text "null" in the query.
        mValue = getIntent().getStringExtra("value");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {

        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTvContent = findViewById(R.id.tv_content);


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
        mTvTitleDesc.setText("培训详情");
    }

    private void getInfo() {
        mDialog.show();
        // Tagging the request with this activity lets the library cancel it by that tag; an id of
        // "7" gives train_id=7.
        OkGo.<String>get("http://napi.school51.com/train/detail?train_id=" + mValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // Parse errors and a missing data object, which throws
                        // NullPointerException, are both RuntimeExceptions. Either one ends in the
                        // catch, where only a toast appears.
                        try {
                            TrailDetailBean trailDetailBean = gson.fromJson(response.body(), TrailDetailBean.class);
                            TrailDetailBean.DataBean data = trailDetailBean.data;
                            // Html.fromHtml asks the image getter for each img tag; with a null
                            // tag handler, tags it does not recognise are skipped.
                            mTvContent.setText(Html.fromHtml(data.train_content, new MImageGetter2(mTvContent, getApplicationContext()), null));
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(TrailDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                        ToastUtils.showMyToast(TrailDetailActivity.this, "网络连接失败");
                    }
                });
    }
}
