/*
 * Shows a list built from a bundled JSON file. LocalJsonUtils reads the file text and turns it
 * into a BigHistoryBean, and the bean's items are handed to the list adapter. The back label
 * closes the screen through onClick.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.LongHistoryAdapter;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.BigHistoryBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class LongHistoryActivity extends BaseActivity {
    private TextView mTvTitleLeft, mTvTitleDesc;

    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_h);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mListView = findViewById(R.id.list_view);
        // The activity handles its own clicks; onClick below reacts only to the back label.
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String fileName = "longhistory.json";
        String json = LocalJsonUtils.getJson(this, fileName);
        BigHistoryBean bigHistoryBean = LocalJsonUtils.JsonToObject(json, BigHistoryBean.class);
        // The items are passed to the adapter as they are, so their order in the file becomes the
        // row order.
        List<BigHistoryBean.ItemsBean> items = bigHistoryBean.items;
        LongHistoryAdapter adapter = new LongHistoryAdapter(this, items);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("龙虎历史");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
