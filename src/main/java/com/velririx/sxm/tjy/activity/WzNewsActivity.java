/*
 * Shows one news item passed entirely through intent extras. Title, name and HTML content are read
 * in onCreate and put into text views; the content is rendered by Html.fromHtml, with
 * MImageGetter2 supplying images. No network or file loading happens, and the title's left text
 * closes the screen.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.utils.MImageGetter2;

public class WzNewsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_news_title;
    private String mTitle;
    private TextView mTv_name;
    private String mName;
    private String mNum;
    private String mContent;
    private TextView mTv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wz_news);
        mTitle = getIntent().getStringExtra("title");
        mName = getIntent().getStringExtra("name");
        mNum = getIntent().getStringExtra("num");
        mContent = getIntent().getStringExtra("content");
        // Extras are read before initView, because initView writes them into the views straight
        // away rather than leaving that to setViewData.
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {


        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTv_news_title = findViewById(R.id.tv_news_title);
        mTv_name = findViewById(R.id.tv_name);
        mTv_content = findViewById(R.id.tv_content);

        mTvTitleLeft.setOnClickListener(this);
        mTv_news_title.setText(mTitle);
        mTv_name.setText(mName);
        // The extra goes to Html.fromHtml as it is, so it should hold HTML text. Img tags are
        // resolved through MImageGetter2 bound to this view, and the null tag handler means
        // unknown tags are skipped.
        mTv_content.setText(Html.fromHtml(mContent, new MImageGetter2(mTv_content, getApplicationContext()), null));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("资讯详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
