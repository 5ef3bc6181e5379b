/*
 * Shows a fixed grid of eighteen entries, each stored as text in the form "display name-code". A
 * tap splits the entry at the dash and opens DetailActivity with the name and code as the "name"
 * and "value" extras. The back label closes the screen through the shared onClick.
 */
package com.velririx.sxm.tjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.Kuai3Adapter;
import com.velririx.sxm.tjy.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Kuai3Activity extends BaseActivity {
    private TextView mTvTitleLeft, mTvTitleDesc;
    private GridView mListView;
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mListView = findViewById(R.id.list_view);
        // The activity itself is the click listener; onClick below handles only the back label.
        mTvTitleLeft.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Splits on "-", so neither the name nor the code may contain a dash. For
                // "北京11选5-bj11x5", split[0] is the name and split[1] is the code.
                String[] split = list.get(i).split("-");
                Intent intent = new Intent(Kuai3Activity.this, DetailActivity.class);
                intent.putExtra("name", split[0]);
                intent.putExtra("value", split[1]);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The order here is both the grid order and the index the click handler reads with
        // list.get.
        list.add("北京11选5" + "-" + "bj11x5");
        list.add("安徽11选5" + "-" + "ah11x5");
        list.add("福建11选5" + "-" + "fj11x5");
        list.add("广东11选5" + "-" + "gd11x5");
        list.add("甘肃11选5" + "-" + "gs11x5");
        list.add("广西11选5" + "-" + "gx11x5");
        list.add("贵州11选5" + "-" + "gz11x5");
        list.add("河北11选5" + "-" + "heb11x5");
        list.add("湖北11选5" + "-" + "hub11x5");
        list.add("吉林11选5" + "-" + "jl11x5");
        list.add("江苏11选5" + "-" + "js11x5");
        list.add("江西11选5" + "-" + "jx11x5");
        list.add("辽宁11选5" + "-" + "ln11x5");
        list.add("山东11选5" + "-" + "sd11x5");
        list.add("陕西11选5" + "-" + "sx111x5");
        list.add("山西11选5" + "-" + "sx11x5");
        list.add("天津11选5" + "-" + "tj11x5");
        list.add("新疆11选5" + "-" + "xj11x5");
        // The list is filled before the adapter is created, so the grid shows every entry on its
        // first layout.
        Kuai3Adapter adapter = new Kuai3Adapter(this, list, 1);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("十一选五");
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
