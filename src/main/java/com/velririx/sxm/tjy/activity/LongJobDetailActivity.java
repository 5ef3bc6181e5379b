/*
 * Shows one job's details. It reads a job id and an optional display name from the launching
 * intent, fetches the detail record over HTTP, parses it with Gson and writes the fields into the
 * text views. initView has to run before initData, because the response callback writes into the
 * views that initView looks up. The apply button opens an info dialog that checks its three fields
 * in order before confirming.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.bean.LongJobDetailBean;
import com.velririx.sxm.tjy.utils.ToastUtils;
import com.velririx.sxm.tjy.view.RxDialogInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class LongJobDetailActivity extends BaseActivity {

	private TextView mTvTitleLeft;
	private TextView mTvTitleDesc;
	private TextView mTv_id;
	private TextView mTv_title;
	private TextView mTv_local;
	private TextView mTv_date;
	private TextView mTv_money;
	private TextView mTv_time;
	private TextView mTv_JobDate;
	private TextView mTv_JobTime;
	private TextView mTv_JobAddr;
	private TextView mTv_content;
	private TextView mTv_apply;
	/**
	 * Job id from the "value" extra. It is concatenated directly into the query string of the
	 * detail request.
	 */
	private String mValue;
	/**
	 * Title override from the "name" extra. When it is null, the title comes from the response's
	 * post_name instead.
	 */
	private String mName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_long_job_detail);
		mValue = getIntent().getStringExtra("value");
		mName = getIntent().getStringExtra("name");
		initView();
		initData();
		// setViewData only sets the fixed header text, so it does not depend on the asynchronous
		// response having arrived.
		setViewData();
	}

	@Override
	protected void initView() {
		mTvTitleLeft = findViewById(R.id.tv_title_left);
		mTvTitleDesc = findViewById(R.id.tv_title_desc);

		mTv_id = findViewById(R.id.tv_id);
		mTv_title = findViewById(R.id.tv_title);
		mTv_local = findViewById(R.id.tv_local);
		mTv_date = findViewById(R.id.tv_date);
		mTv_money = findViewById(R.id.tv_money);
		mTv_time = findViewById(R.id.tv_time);
		mTv_JobDate = findViewById(R.id.tv_job_data);
		mTv_JobTime = findViewById(R.id.tv_job_time);
		mTv_JobAddr = findViewById(R.id.tv_job_addr);
		mTv_content = findViewById(R.id.tv_content);
		mTv_apply = findViewById(R.id.tv_apply);

		mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mTv_apply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final RxDialogInfo dialogInfo = new RxDialogInfo(LongJobDetailActivity.this);
				dialogInfo.setSureListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The fields are checked in the order name, phone, school, and only the
						// first empty one is reported. TextUtils.isEmpty treats null and "" alike.
						// The dialog stays open until all three are non-empty.
						String name = dialogInfo.getName();
						String phone = dialogInfo.getPhone();
						String school = dialogInfo.getSchool();
						if (TextUtils.isEmpty(name)) {
							ToastUtils.showMyToast(LongJobDetailActivity.this, "请输入真实姓名");
						} else if (TextUtils.isEmpty(phone)) {
							ToastUtils.showMyToast(LongJobDetailActivity.this, "请输入手机号码");
						} else if (TextUtils.isEmpty(school)) {
							ToastUtils.showMyToast(LongJobDetailActivity.this, "请输入学历信息");
						} else {
							ToastUtils.showMyToast(LongJobDetailActivity.this, "信息提交成功，请静待报名审核~");
							dialogInfo.cancel();
						}
					}
				});
				dialogInfo.setCancelListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialogInfo.cancel();
					}
				});
				dialogInfo.show();
			}
		});
	}

	@Override
	protected void initData() {
		getInfo();
	}

	private void getInfo() {
		// Progress dialog from the base class. Both callbacks below cancel it, on success and on
		// error.
		mDialog.show();
		// The request is tagged with this activity, so OkGo can cancel it by that tag.
		OkGo.<String>get("http://napi.school51.com/parttime/detail?parttime_id=" + mValue + "&sid=YOUR_SID")
				.tag(this)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						mDialog.cancel();
						Gson gson = new Gson();
						try {
							LongJobDetailBean longJobDetailBean = gson.fromJson(response.body(), LongJobDetailBean.class);
							// If the body parses but has no data object, detail is null and the
							// next line throws, which lands in the catch below.
							LongJobDetailBean.DataBean detail = longJobDetailBean.data;
							mTv_id.setText("信息编号：" + detail.id);
							// Any non-null name extra, even an empty string, takes precedence over
							// the server's post_name.
							if (mName == null) {
								mTv_title.setText(detail.post_name);
							} else {
								mTv_title.setText(mName);
							}
							mTv_local.setText(detail.city_name + "-" + detail.area_name);
							mTv_date.setText("报名截止：" + detail.signup_end_time);
							mTv_money.setText(detail.wages);
							mTv_time.setText(detail.muster_date);
							// work_date and job_content go through Html.fromHtml, so any markup in
							// them is shown as styled text rather than raw tags.
							mTv_JobDate.setText(Html.fromHtml(detail.work_date));
							mTv_JobTime.setText(detail.work_time);
							mTv_JobAddr.setText(detail.job_address);
							mTv_content.setText(Html.fromHtml(detail.job_content));
						} catch (RuntimeException e) {
							ToastUtils.showMyToast(LongJobDetailActivity.this, "请求数据频率过快");
						}
					}

					@Override
					public void onError(Response<String> response) {
						// A network or HTTP failure only dismisses the progress dialog and shows a
						// toast. No view is changed.
						mDialog.cancel();
						ToastUtils.showMyToast(LongJobDetailActivity.this, "网络连接失败");
					}
				});
	}

	@Override
	protected void setViewData() {
		mTvTitleDesc.setText("职位详情");
	}
}
