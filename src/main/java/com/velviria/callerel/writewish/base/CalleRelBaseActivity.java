/*
 * Fixes the order of setup in onCreate: the presenter comes first so the later steps can use it,
 * the layout is set before the two init steps so both can find views, and the start data is read
 * before initView so the views are set up with it.
 */
package com.velviria.callerel.writewish.base;

import android.os.Bundle;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;

/**
 * Base of the shop's screens: makes the presenter, sets the layout (which brings its own top bar),
 * reads the start data, then sets up the views.
 */
public abstract class CalleRelBaseActivity extends BaseMMCFragmentActivity {

    protected BasePresenter2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        presenter = setupPresenter();
        setContentView(setupContentView());
        initDataBeforeInitView();
        initView();
    }

    public abstract BasePresenter2 setupPresenter();

    public abstract int setupContentView();

    public abstract void initDataBeforeInitView();

    public abstract void initView();
}
