/*
 * Base for date screens: keeps a lazily created Calendar as the screen's current time. After the
 * parent onCreate it switches ads and the top view off, which overrides the ad request made by
 * AlcBaseAdActivity.
 */
package com.velviria.almanac.base.activity;

import android.os.Bundle;
import android.os.Handler;

import java.util.Calendar;

public abstract class AlcBaseDateActivity extends AlcBaseAdActivity {

    private Calendar mCurrentTime;

    /**
     * The first call captures the current moment and later calls return that same instance;
     * setting null makes the next call create a fresh one.
     */
    public Calendar getCurrentTime() {
        if (mCurrentTime == null) {
            mCurrentTime = Calendar.getInstance();
        }
        return mCurrentTime;
    }

    public void setCurrentTime( Calendar time) {
        mCurrentTime = time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAds(false);
        requestTopView(false);

        // Replaces the Handler that AlcBaseActivity.onCreate created with a new one on the same
        // main looper.
        mHandler = new Handler(this.getMainLooper());
    }

    @Override
    public void postDelay( Runnable action,  long delays) {
        mHandler.postDelayed(action, delays);
    }
}
