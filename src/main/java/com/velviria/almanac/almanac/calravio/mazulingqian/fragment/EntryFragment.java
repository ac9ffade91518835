/*
 * Customises the shared oracle entry page for the Ma Zu draw by filling the title, introduction
 * and background from mzlq resources. The onGoPlayFragment hook pushes this package's
 * PlayFragment; unlike the Huang Da Xian entry page, it adds no activity-result handling.
 */
package com.velviria.almanac.almanac.calravio.mazulingqian.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;

public class EntryFragment extends com.velviria.almanac.almanac.garratix.fragment.EntryFragment {
    @Override
    protected void setupTopTitle(TextView vTitle) {
        vTitle.setText(R.string.mzlq_app_name);
    }

    @Override
    protected void setupIntroduce(TextView vIntroduce) {
        vIntroduce.setText(R.string.mzlq_guanyin_intro);
    }

    @Override
    protected void setupBackground(View vBackground) {
        super.setupBackground(vBackground);
        // Runs after the base setup, so this drawable is the background left applied.
        vBackground.setBackgroundResource(R.drawable.mzlq_main_bg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onGoPlayFragment() {
        addFragment(new PlayFragment());
    }

    @Override
    public String getFragmentName() {
        return "MaZuGarraTix_Entry";
    }
}
