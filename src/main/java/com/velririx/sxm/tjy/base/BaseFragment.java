/*
 * Gives every tab fragment one build sequence: the subclass supplies a layout id, and onCreateView
 * inflates it and runs the three setup hooks before handing back the root.
 */
package com.velririx.sxm.tjy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有页签的基类：getLayoutId 之后 initView、initData、setViewData
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so attaching to a host that is not one throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        setViewData();
        return mRootView;
    }

    /**
     * Searches the inflated root, so it works from initView onward; before onCreateView mRootView
     * is null. The result type is inferred at the call site, where a mismatched view fails.
     */
    protected <T extends View> T findView(int id) {
        return mRootView.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();
}
