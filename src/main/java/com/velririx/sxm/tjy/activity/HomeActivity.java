/*
 * Hosts the app's five main screens as fragments in a pager, with a bottom radio group for
 * switching between them. onCreate finds the views first, then adds the radio listener, then
 * builds or restores the fragments and attaches the adapter, because both later steps use the
 * views found in initView. The fragment fields are saved under their class names in
 * onSaveInstanceState and read back by the same keys when the activity is recreated. The back key
 * needs two presses within two seconds to leave.
 */
package com.velririx.sxm.tjy.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;
import com.velririx.sxm.tjy.fragment.FourthFragment;
import com.velririx.sxm.tjy.fragment.HomeFragment;
import com.velririx.sxm.tjy.fragment.PersonalFragment;
import com.velririx.sxm.tjy.fragment.SecondFragment;
import com.velririx.sxm.tjy.fragment.ThirdFragment;
import com.velririx.sxm.tjy.utils.ToastUtils;
import com.velririx.sxm.tjy.view.CustomViewPager;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {
    public CustomViewPager vp;
    private RadioGroup mRadioGroup;
    private RadioButton mRb_home, mRb_job, mRb_message, mRb_personal,mRb_fourth;
    private HomeFragment mHomeFragment;
    private SecondFragment mSecondFragment;
    private FourthFragment mFourthFragment;
    private ThirdFragment mThirdFragment;
    private PersonalFragment mPersonalFragment;
    private NavigationTabBar mNavigationTabBar;
    /**
     * The order of this list gives the page indices used by the radio listener and the adapter; it
     * is filled once, in initFragmentAndViewPage.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit hint; zero means there has
     * been no such press yet.
     */
    long defTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before initData and initFragmentAndViewPage, which use the radio group and the
        // pager found here.
        initView();
        initData();
        initFragmentAndViewPage(savedInstanceState, fragmentList);
        setViewData();
    }

    @Override
    protected void initView() {
        vp = findViewById(R.id.vp);
        mRadioGroup = findViewById(R.id.radio_group);
        mRb_home = findViewById(R.id.rb_home);
        //第0的位置代表drawableleft，1代表DrawableTop，2代表DrawableRight，3代表DrawableBottom；
        Drawable mDrawableHome = getResources().getDrawable(R.drawable.selector_button_home);
        // setCompoundDrawables draws a drawable within its own bounds, so each icon gets a 75 by
        // 75 pixel box here; without it the bounds stay empty and the icon does not show.
        mDrawableHome.setBounds(0, 0, 75, 75);
        mRb_home.setCompoundDrawables(null, mDrawableHome, null, null);
        mRb_job = findViewById(R.id.rb_part_time_job);
        Drawable mDrawableJob = getResources().getDrawable(R.drawable.selector_button_parttime_job);
        mDrawableJob.setBounds(0, 0, 75, 75);
        mRb_job.setCompoundDrawables(null, mDrawableJob, null, null);
        mRb_message = findViewById(R.id.rb_message);
        Drawable mDrawableMessage = getResources().getDrawable(R.drawable.selector_button_message);
        mDrawableMessage.setBounds(0, 0, 75, 75);
        mRb_message.setCompoundDrawables(null, mDrawableMessage, null, null);
        mRb_fourth = findViewById(R.id.rb_fourth);
        Drawable mDrawableFourth = getResources().getDrawable(R.drawable.selector_button_fourth);
        mDrawableFourth.setBounds(0, 0, 75, 75);
        mRb_fourth.setCompoundDrawables(null, mDrawableFourth, null, null);
        mRb_personal = findViewById(R.id.rb_personal);
        Drawable mDrawablePersonal = getResources().getDrawable(R.drawable.selector_button_personal);
        mDrawablePersonal.setBounds(0, 0, 75, 75);
        mRb_personal.setCompoundDrawables(null, mDrawablePersonal, null, null);
    }

    @Override
    protected void initData() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button id to a pager index that must match the order of fragmentList;
                // for example rb_message selects index 2, which is the ThirdFragment.
                switch (checkedId) {
                    case R.id.rb_home:
                        vp.setCurrentItem(0);
                        break;
                    case R.id.rb_part_time_job:
                        vp.setCurrentItem(1);
                        break;
                    case R.id.rb_message:
                        vp.setCurrentItem(2);
                        break;
                    case R.id.rb_fourth:
                        vp.setCurrentItem(3);
                        break;
                    case R.id.rb_personal:
                        vp.setCurrentItem(4);
                        break;
                }
            }
        });
    }

    @Override
    protected void setViewData() {

    }

    private void initFragmentAndViewPage(Bundle savedInstanceState, ArrayList<Fragment> fragmentList) {
        // On a fresh start the five fragments are created new; after recreation the
        // FragmentManager already holds them, so they are fetched by the keys written in
        // onSaveInstanceState and the pager reuses the restored instances.
        if (savedInstanceState == null) {
            mHomeFragment = (HomeFragment) HomeFragment.instantiate(getApplicationContext(), HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) SecondFragment.instantiate(getApplicationContext(), SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) ThirdFragment.instantiate(getApplicationContext(), ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) FourthFragment.instantiate(getApplicationContext(), FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) PersonalFragment.instantiate(getApplicationContext(), PersonalFragment.class.getName());
        } else {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) getSupportFragmentManager().getFragment(savedInstanceState, SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) getSupportFragmentManager().getFragment(savedInstanceState, ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) getSupportFragmentManager().getFragment(savedInstanceState, FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) getSupportFragmentManager().getFragment(savedInstanceState, PersonalFragment.class.getName());
        }
        // This add order fixes page indices 0 to 4, which the radio listener relies on.
        fragmentList.add(mHomeFragment);
        fragmentList.add(mSecondFragment);
        fragmentList.add(mThirdFragment);
        fragmentList.add(mFourthFragment);
        fragmentList.add(mPersonalFragment);
        vp.setPagingEnabled(false);
        vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // With five pages, a limit of four keeps every other page retained on either side, so all
        // fragments stay alive when tabs are switched instead of being torn down.
        vp.setOffscreenPageLimit(4);
    }

    /**
     * Serves pages straight from fragmentList, so the page count is always the list size, which is
     * five after setup.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment for a position is not already
            // held by the manager.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment throws when a fragment is not currently in the FragmentManager. A failure is
        // only printed and skips the remaining puts, while the state save itself still completes.
        try {
            getSupportFragmentManager().putFragment(outState, HomeFragment.class.getName(), mHomeFragment);
            getSupportFragmentManager().putFragment(outState, SecondFragment.class.getName(), mSecondFragment);
            getSupportFragmentManager().putFragment(outState, ThirdFragment.class.getName(), mThirdFragment);
            getSupportFragmentManager().putFragment(outState, FourthFragment.class.getName(), mFourthFragment);
            getSupportFragmentManager().putFragment(outState, PersonalFragment.class.getName(), mPersonalFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms shows the hint and stores 10000. A second press at
        // 11500 ms is 1500 ms later, within 2000, so the activity closes. A second press at 12500
        // ms instead shows the hint again and restarts the window.
        if (defTime != 0 && (System.currentTimeMillis() - defTime) <= 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次离开", Toast.LENGTH_SHORT).show();
            defTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks ToastUtils to cancel its toast when the screen goes away.
        ToastUtils.cancelMyToast();
    }
}
