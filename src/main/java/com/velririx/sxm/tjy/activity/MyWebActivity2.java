/*
 * Shows the web page named by the intent's "url" extra. onCreate inflates the layout and then runs
 * initView, initData and setViewData in that order, so the WebView is found, then given
 * JavaScript, then loaded. The title bar's left view closes the screen.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;

/**
 * 网页详情
 */
public class MyWebActivity2 extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_title_left).setOnClickListener(this);
        mWebView = findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setViewData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_left) {
            finish();
        }
    }
}
