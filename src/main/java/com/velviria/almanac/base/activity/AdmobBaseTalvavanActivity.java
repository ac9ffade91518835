/*
 * Base activity that runs ActivityInitHelper setup on creation, turns on the action-bar up arrow,
 * and finishes when the home item is tapped. It also hides the soft keyboard on every pause and
 * sends title changes straight to the support action bar. Each action-bar call is skipped when
 * getSupportActionBar returns null, so on a screen without an action bar the title and arrow calls
 * do nothing.
 */
package com.velviria.almanac.base.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velviria.almanac.base.util.ActivityInitHelper;
import com.velviria.almanac.base.util.KeyboardUtils2;

/**
 * 灵机基础Activity
 */
public class AdmobBaseTalvavanActivity extends oms.mmc.app.BaseActionBarActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the helper sees an activity whose base class is already
        // set up.
        ActivityInitHelper.of(this).init();
        setEnableBackArrow(true);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // Finishing does not consume the event: the result still comes from the superclass, so it
        // also sees the home tap.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard each time the screen leaves the foreground, but only when getActivity
        // returns an instance.
        if (getActivity() != null) {
            KeyboardUtils2.hideSoftInputFromActivity(getActivity());
        }
    }

    public void setEnableBackArrow(boolean flag) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(flag);
            actionBar.setDisplayShowHomeEnabled(flag);
            actionBar.setDisplayHomeAsUpEnabled(flag);
        }
    }

    /**
     * Does not call super, so the activity's own title is left as it was. With no action bar the
     * call has no effect.
     */
    @Override
    public void setTitle( CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }


    @Override
    public void setTitle(int title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setTitleNoElevation() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0);
        }
    }

    /**
     * Replace removes whatever fragment the container holds. The commit runs asynchronously and,
     * as with any commit, throws IllegalStateException once the activity state has been saved.
     */
    public void setupFragment(@IdRes int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment);
        transaction.commit();
    }
}
