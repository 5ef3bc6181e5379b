/*
 * Shows one topic. The "value" extra selects a local JSON file, which is parsed into MatchListBean
 * and split into a header (name and intro) and a list of entries bound through MatchListAdapter.
 * The title bar shows the same fixed text whatever the topic.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.adapter.MatchListAdapter;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.MatchListBean;
import com.velririx.sxm.tjy.utils.LocalJsonUtils;

import java.util.List;

public class MatchListActivity extends BaseActivity {

	private TextView mTvTitleLeft;
	private TextView mTvTitleDesc;
	private TextView mTv_name;
	private TextView mTv_desc;
	private ListView mListView;
	private List<MatchListBean.DataBean.ListBean> mList;
	private String mValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_list);
		mValue = getIntent().getStringExtra("value");
		initView();
		initData();
		setViewData();
	}

	@Override
	protected void initView() {
		mTvTitleLeft = findViewById(R.id.tv_title_left);
		mTvTitleDesc = findViewById(R.id.tv_title_desc);
		mTv_name = findViewById(R.id.tv_name);
		mTv_desc = findViewById(R.id.tv_desc);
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
		// The ids are not a contiguous range. They run "1" to "8", then the letters "a" to "c",
		// then "11" to "21", with no "9" or "10". Matching is by exact string, so "01" would not
		// match "1".
		switch (mValue) {
			case "1":
				jsonName = "火柴说谎.json";
				break;
			case "2":
				jsonName = "火柴比自己好看.json";
				break;
			case "3":
				jsonName = "火柴暗示.json";
				break;
			case "4":
				jsonName = "火柴小说看哭.json";
				break;
			case "5":
				jsonName = "火柴吵架.json";
				break;
			case "6":
				jsonName = "火柴抽烟姿态.json";
				break;
			case "7":
				jsonName = "火柴学校规定.json";
				break;
			case "8":
				jsonName = "火柴道德绑架.json";
				break;
			case "a":
				jsonName = "火柴变化.json";
				break;
			case "b":
				jsonName = "火柴男被撩.json";
				break;
			case "c":
				jsonName = "火柴脸红心跳.json";
				break;
			case "11":
				jsonName = "火柴大便.json";
				break;
			case "12":
				jsonName = "火柴笑话.json";
				break;
			case "13":
				jsonName = "火柴黑白.json";
				break;
			case "14":
				jsonName = "火柴瞬间.json";
				break;
			case "15":
				jsonName = "火柴日式.json";
				break;
			case "16":
				jsonName = "火柴鸡汤.json";
				break;
			case "17":
				jsonName = "火柴毁掉.json";
				break;
			case "18":
				jsonName = "火柴宠物.json";
				break;
			case "19":
				jsonName = "火柴亲生.json";
				break;
			case "20":
				jsonName = "火柴台词.json";
				break;
			case "21":
				jsonName = "火柴健身.json";
				break;
		}
		String json = LocalJsonUtils.getJson(this, jsonName);
		MatchListBean bean = LocalJsonUtils.JsonToObject(json, MatchListBean.class);
		// The single data object supplies the header texts and the list, so both always come from
		// the same file.
		MatchListBean.DataBean data = bean.data;
		mTv_name.setText(data.name);
		// intro goes through Html.fromHtml, so any markup in it is shown as styled text rather
		// than raw tags.
		mTv_desc.setText(Html.fromHtml(data.intro));
		mList = data.list;
		MatchListAdapter adapter = new MatchListAdapter(this, mList);
		mListView.setAdapter(adapter);
	}

	@Override
	protected void setViewData() {
		mTvTitleDesc.setText("话题");
	}
}
