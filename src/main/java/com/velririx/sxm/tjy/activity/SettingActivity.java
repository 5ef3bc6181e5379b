/*
 * Shows a settings screen in which one row toggles a switch, another row answers with a toast, and
 * the title's left text closes the screen. The activity itself is the click listener for all three
 * views and dispatches on the view id.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.utils.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private Switch mSwitch1;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private RelativeLayout mRLView;
    private RelativeLayout mRLView2;
    /**
     * Holds the state the switch was last set to by a row click; only onClick reads or writes it.
     */
    private boolean open = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initData();
        setViewData();
    }


    @Override
    protected void initView() {

        mSwitch1 = findViewById(R.id.switch1);
        mRLView = findViewById(R.id.rl_1);
        mRLView2 = findViewById(R.id.rl_2);
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);

        mRLView.setOnClickListener(this);
        mRLView2.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("系统设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.rl_2:
                ToastUtils.showMyToast(this, "清除成功！");
                break;
            case R.id.rl_1:
                // Clicking the row flips the switch to the inverse of its current state. For
                // example, an unchecked switch gives open = true and becomes checked, and a second
                // click sets it back to unchecked.
                open = !mSwitch1.isChecked();
                if (open) {
                    mSwitch1.setChecked(true);
                } else {
                    mSwitch1.setChecked(false);
                }
                break;
        }
    }
}
