/*
 * AppCompatActivity that hands its work to an ActivityHelper. It attaches the helper on create,
 * and reports page start and end under the local class name on resume and pause. Analytics events,
 * the application object and the pay version registry are all reached through that helper.
 */
package com.velviria.almanac.base.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import helper.ActivityEventListener;
import helper.ActivityHelper;

import pay.core.PayVersionRegistry;

import oms.mmc.app.MMCApplication;

public class BaseActionBarActivity extends AppCompatActivity implements ActivityEventListener {
    ActivityHelper mActivityHelper = new ActivityHelper();

    public MMCApplication getMMCApplication() {
        return mActivityHelper.getMMCApplication();
    }

    public PayVersionRegistry getVersionHelper() {
        return mActivityHelper.getVersionHelper();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityHelper.attach(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end is reported before the helper's own onPause; onResume mirrors this with page
        // start before onResume.
        mActivityHelper.onPageEnd(getLocalClassName());
        mActivityHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityHelper.onPageStart(getLocalClassName());
        mActivityHelper.onResume();
    }

    public void onEvent(Object name, String label) {
        mActivityHelper.onEvent(name, label);
    }

    public void onEvent(Object name, HashMap<String, String> map) {
        mActivityHelper.onEvent(name, map);
    }

    @Override
    public void onEvent(Object name) {
        mActivityHelper.onEvent(name);
    }

    /**
     * Returns this instance, for callers that need a plain Activity.
     */
    public Activity getActivity() {
        return this;
    }
}
