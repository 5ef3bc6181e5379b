/*
 * Shows the images of one album. The id passed in the launching intent under "value" goes into a
 * GET request, Gson parses the JSON reply, and its image list feeds a list adapter. onCreate calls
 * the base-class hooks in the order initView, initData, setViewData, so the views exist before the
 * request starts and before its callbacks use them.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.PhotoDetailAdapter;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.PhotoDetailBean;
import com.velririx.sxm.tjy.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class PhotoDetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private String mName;
    private TextView mTvTitleDesc;
    private String mValue;
    private ListView mListView;
    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        // Read before initData, because getInfo builds the request URL from it; if the extra is
        // absent, string concatenation puts the text "null" into the query.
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
        mTvTitleDesc.setText("相册详情");
    }

    private void getInfo() {
        // The dialog comes from the base class; both callbacks below cancel it, so it is dismissed
        // whether the request succeeds or fails.
        mDialog.show();
        // Tagging the request with this activity lets the library cancel it by that tag. For a
        // value of "42" the query ends in id=42.
        OkGo.<String>get("http://napi.school51.com/activity/feature_detail?id=" + mValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // A malformed body makes Gson throw, and a missing data or imgs_data field
                        // throws NullPointerException on the following lines. Both are
                        // RuntimeExceptions, so each of these cases lands in the catch, which only
                        // shows a toast.
                        try {
                            PhotoDetailBean photoDetailBean = gson.fromJson(response.body(), PhotoDetailBean.class);
                            List<PhotoDetailBean.DataBean.ImgsDataBean> imgs_data = photoDetailBean.data.imgs_data;
                            // A present but empty list shows the no-data panel with its message
                            // and sets no adapter on the list.
                            if (imgs_data.size() > 0) {
                                PhotoDetailAdapter adapter = new PhotoDetailAdapter(PhotoDetailActivity.this, imgs_data);
                                mListView.setAdapter(adapter);
                            } else {
                                mRlNoInfo.setVisibility(View.VISIBLE);
                                mTvNoInfo.setText("暂时没有数据哦~~");
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(PhotoDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                        ToastUtils.showMyToast(PhotoDetailActivity.this, "网络连接失败");
                    }
                });
    }
}
