/*
 * Shows an app's details, passed in through intent extras, and downloads and installs its package
 * on request. onCreate copies the extras into fields. initView then binds views and click
 * handling, initData fills them, and setViewData sets the title. Tapping the download view first
 * asks for storage write permission through XPermission. Once it is granted, OkGo downloads the
 * file at the "url" extra while a progress bar tracks it. The finished file is then handed to the
 * system package installer through an ACTION_VIEW intent.
 */
package com.velririx.sxm.tjy.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.utils.XPermission;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.math.BigDecimal;

public class AppDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvSize;
    private TextView mTvTip;
    private TextView mTvDown;
    private ImageView mIvImage1;
    private ImageView mIvImage2;
    private TextView mTvContent;
    private ProgressBar mBar;

    private String mName;
    private String mLogo;
    private String mSize;
    private String mTips;
    private String mLeftImage;
    private String mRightImage;
    private String mContent;
    private String mAppUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_detail);
        mName = getIntent().getStringExtra("name");
        mLogo = getIntent().getStringExtra("logo");
        mSize = getIntent().getStringExtra("size");
        mTips = getIntent().getStringExtra("tips");
        mLeftImage = getIntent().getStringExtra("left_image");
        mRightImage = getIntent().getStringExtra("right_image");
        mContent = getIntent().getStringExtra("content");
        mAppUrl = getIntent().getStringExtra("url");
        // These two views are bound here, before initView, because initView attaches the click
        // listener to mTvDown and the download callbacks use mBar.
        mTvDown = findViewById(R.id.tv_down);
        mBar = findViewById(R.id.progressbar);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mIvLogo = findViewById(R.id.iv_logo);
        mTvName = findViewById(R.id.tv_name);
        mTvSize = findViewById(R.id.tv_size);
        mTvTip = findViewById(R.id.tv_tip);
        mIvImage1 = findViewById(R.id.image1);
        mIvImage2 = findViewById(R.id.image2);
        mTvContent = findViewById(R.id.tv_content);
        mTvTitleLeft.setOnClickListener(this);
        mTvDown.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The logo extra is appended to a fixed base URL, while the two screenshot extras below
        // are loaded exactly as given.
        Glide.with(this).load("http://www.ilajiang.cn/appsdk" + mLogo).into(mIvLogo);
        mTvName.setText(mName);
        // The size extra is parsed as an integer and divided by 1000 to show megabytes, so "2500"
        // gives 2.5 and the text "2.5 MB ". A missing or non-numeric extra throws
        // NumberFormatException here, during onCreate.
        double value = Integer.valueOf(mSize) / 1000.0;
        BigDecimal bigDecimal = new BigDecimal(value);
        // Rounds half up to two decimals. doubleValue drops trailing zeros, so a value of 1.5
        // prints as "1.5", not "1.50".
        double v = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTvSize.setText(v + " MB ");
        mTvTip.setText(mTips);
        Glide.with(this).load(mLeftImage).into(mIvImage1);
        Glide.with(this).load(mRightImage).into(mIvImage2);
        mTvContent.setText(mContent);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("应用详情");
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The download view starts the permission-then-download flow, and
        // the back view closes the screen.
        switch (v.getId()) {
            case R.id.tv_down:
                doWrite(mAppUrl);
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    /**
     * 申请读写存储权限，获得后下载安装包
     */
    private void doWrite(final String app_path) {
        // Request code 100 marks this request. downLoad runs only from the granted callback, so no
        // download starts without the permission.
        XPermission.requestPermissions(this, 100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        downLoad(app_path);
                    }

                    @Override
                    public void onPermissionDenied() {
                        XPermission.showTipsDialog(AppDetailActivity.this, "读写存储", "无法下载更新APP及保存头像照片等功能");
                    }
                });
    }

    private void downLoad(String app_path) {
        // FileCallback saves the response body to a file. The overrides below show, advance and
        // hide the progress bar around that download.
        OkGo.<File>get(app_path)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        mBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The installer intent is started before the bar is hidden. The file
                        // passed on is the one FileCallback wrote.
                        File file = response.body();
                        installApk(file);
                        mBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Multiplies before dividing in long arithmetic, then casts to int: 512000
                        // of 2048000 bytes gives 25. Dividing first would truncate to 0 for any
                        // partial download.
                        int pro = (int) (progress.currentSize * 100 / progress.totalSize);
                        mBar.setProgress(pro);
                    }
                });
    }

    /**
     * Builds an ACTION_VIEW intent with the package-archive MIME type so the system installer
     * opens the downloaded file.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared in the app manifest whose paths
            // cover this file. Otherwise getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(this, "com.jiuzhou.guanwang.zero0129.installapk", file);
            intent.setDataAndType(contentUri,"application/vnd.android.package-archive");
        }else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // setFlags replaces any earlier flags. On this older path only FLAG_ACTIVITY_NEW_TASK
            // is set, and on N and later only the read grant is set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }
}
