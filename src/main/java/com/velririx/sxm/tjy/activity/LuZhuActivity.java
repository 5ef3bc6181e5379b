/*
 * Shows one of five LuZhu lists. The "type" extra, "1" to "5", selects both the local JSON file
 * loaded in initData and the header title set in setViewData. The parsed items are handed to
 * LuZhuAdapter together with the same type string.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.LuZhuAdapter;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.LuZhuBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class LuZhuActivity extends BaseActivity {

	private TextView mTvTitleLeft;
	private TextView mTvTitleDesc;
	private ListView mListView;
	/**
	 * Type id read once in onCreate. It is used by initData, by setViewData and by the adapter.
	 */
	private String mType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_luzhu);
		mType = getIntent().getStringExtra("type");
		initView();
		initData();
		setViewData();
	}

	@Override
	protected void initView() {
		mTvTitleLeft = findViewById(R.id.tv_title_left);
		mTvTitleDesc = findViewById(R.id.tv_title_desc);
		mListView = findViewById(R.id.list_view);

		mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void initData() {
		String jsonName = "";
		// These cases mirror those in setViewData, so adding a type means adding it to both
		// switches.
		switch (mType) {
			case "1":
				jsonName = "路珠大小.json";
				break;
			case "2":
				jsonName = "路珠单双.json";
				break;
			case "3":
				jsonName = "路珠龙虎.json";
				break;
			case "4":
				jsonName = "路珠前后.json";
				break;
			case "5":
				jsonName = "路珠冠亚和.json";
				break;
		}
		String json = LocalJsonUtils.getJson(this, jsonName);
		// The file's items list becomes the adapter's data unchanged.
		LuZhuBean bean = LocalJsonUtils.JsonToObject(json, LuZhuBean.class);
		List<LuZhuBean.ItemsBean> items = bean.items;
		LuZhuAdapter adapter = new LuZhuAdapter(this, items, mType);
		mListView.setAdapter(adapter);
	}

	@Override
	protected void setViewData() {
		switch (mType) {
			case "1":
				mTvTitleDesc.setText("大小路珠");
				break;
			case "2":
				mTvTitleDesc.setText("单双路珠");
				break;
			case "3":
				mTvTitleDesc.setText("龙虎路珠");
				break;
			case "4":
				mTvTitleDesc.setText("前后路珠");
				break;
			case "5":
				mTvTitleDesc.setText("冠亚和路珠");
				break;
		}
	}
}
