package com.velviria.almanac.base.fragment;

import android.os.Bundle;

import app.util2.LockPrefs;

/**
 * 添加了广告请求
 */
public abstract class AlcBaseAdFragment extends AlcBaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so it replaces the requestAds(false) made in
        // AlcBaseFragment.onCreate.
        requestAds(LockPrefs.isLockEnabled(getActivity()));
    }

}
