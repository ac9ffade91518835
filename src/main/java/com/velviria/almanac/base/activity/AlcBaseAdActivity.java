/*
 * Switches ads on when LockPrefs.isLockEnabled is true, making the request before super.onCreate
 * so the flag is already set when the parent classes build the screen.
 */
package com.velviria.almanac.base.activity;

import android.os.Bundle;

import app.util2.LockPrefs;

public class AlcBaseAdActivity extends AlcBaseActivity {
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        requestAds(LockPrefs.isLockEnabled(this));
        super.onCreate(savedInstanceState);
    }
}
