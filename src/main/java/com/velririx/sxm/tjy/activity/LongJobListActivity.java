/*
 * Lists jobs of one category read from a local JSON file. The "value" extra picks the file,
 * LocalJsonUtils loads it and maps it to LongJobBean, and its data list feeds a
 * LongJobListAdapter. Tapping a row opens LongJobDetailActivity with that row's id and post name.
 * An empty list shows the no-info panel instead.
 */
package com.velririx.sxm.tjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.LongJobListAdapter;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.LongJobBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class LongJobListActivity extends BaseActivity {

	private TextView mTvTitleLeft;
	private TextView mTvTitleDesc;
	private RelativeLayout mRlNoInfo;
	private TextView mTvNoInfo;
	private ListView mListView;
	/**
	 * Rows backing the adapter. The item click handler indexes into this list by position, so it
	 * must stay the same list the adapter was given.
	 */
	private List<LongJobBean.DataBean> mList;
	private String mName;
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
			public void onClick(View view) {
				finish();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				LongJobBean.DataBean bean = mList.get(position);
				Intent intent = new Intent(LongJobListActivity.this, LongJobDetailActivity.class);
				// Both extras are built by concatenating with an empty string, so the detail
				// screen always receives non-null strings.
				intent.putExtra("value", "" + bean.parttime_id);
				intent.putExtra("name", "" + bean.post_name);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void initData() {
		String jsonName = "";
		// Each id from "1" to "6" maps to one local JSON file name by exact string match.
		switch (mValue) {
			case "1":
				jsonName = "蚂蚁免费信息.json";
				break;
			case "2":
				jsonName = "蚂蚁日结兼职.json";
				break;
			case "3":
				jsonName = "蚂蚁双休兼职.json";
				break;
			case "4":
				jsonName = "蚂蚁长期兼职.json";
				break;
			case "5":
				jsonName = "蚂蚁寒假工.json";
				break;
			case "6":
				jsonName = "蚂蚁实习全职.json";
				break;
		}
		String json = LocalJsonUtils.getJson(this, jsonName);
		LongJobBean bean = LocalJsonUtils.JsonToObject(json, LongJobBean.class);
		mList = bean.data;
		// A size of 0 sets no adapter and reveals the no-info panel with a placeholder message.
		if (mList.size() > 0) {
			LongJobListAdapter adapter = new LongJobListAdapter(this, mList);
			mListView.setAdapter(adapter);
		} else {
			mRlNoInfo.setVisibility(View.VISIBLE);
			mTvNoInfo.setText("暂时没有职位啦~");
		}
	}

	@Override
	protected void setViewData() {
		// The header title is the "name" extra exactly as the caller passed it.
		mTvTitleDesc.setText(mName);
	}
}
