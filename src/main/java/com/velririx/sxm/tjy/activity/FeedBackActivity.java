/*
 * Collects user feedback through a category spinner, a description field and a contact field.
 * initData fills the three category names before setViewData builds the spinner adapter over that
 * same list, so that call order matters. Submitting from the title bar's right view checks both
 * fields. When both hold text, it shows a success toast and closes the screen.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private Spinner mSpinner;
    private EditText mEtDesc;
    private EditText mEtContact;

    /**
     * Backing list for the spinner. The adapter is built over this same list instance.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTvTitleRight = findViewById(R.id.tv_title_right);
        mSpinner = findViewById(R.id.spinner);
        mEtDesc = findViewById(R.id.et_desc);
        mEtContact = findViewById(R.id.et_contact);
        // Both title views use the activity itself as their click listener. onClick overrides the
        // handler inherited from BaseActivity and routes by view id.
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        list.add("功能异常");
        list.add("数据异常");
        list.add("其他建议");
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("意见反馈");
        mTvTitleRight.setText("提交");
        // The right title view is made visible here so it can act as the submit button.
        mTvTitleRight.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // The description is checked before the contact, so only the first empty field is
                // reported. TextUtils.isEmpty treats a string of spaces as filled in.
                if (TextUtils.isEmpty(mEtDesc.getText().toString())){
                    Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(mEtContact.getText().toString())){
                    Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
