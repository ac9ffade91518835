/*
 * Base for fragments hosted in an activity that has a main_container view. It turns off ad
 * requests, caches the Application in onCreate, and offers helpers that push a fragment onto the
 * back stack or pop back out of it.
 */
package com.velviria.almanac.almanac.garratix.fragment;

import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.almanac.R;

import oms.mmc.app.fragment.BaseMMCFragment;

public abstract class BaseFragment extends BaseMMCFragment {

    protected Application application;

    /**
     * Adds on top of the current content instead of replacing it, and pushes an unnamed back-stack
     * entry so finish or the back key removes it again.
     */
    public void addFragmentNoAnim(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void finish() {
        try {
            // Any exception from popping is caught and only its stack trace is printed.
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Application getApplication() {
        return application;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAds(false);
        requestAdsSize(false);

        // getApplication returns null until this line has run, since onCreate is the only place
        // the field is set.
        application = getActivity().getApplication();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
