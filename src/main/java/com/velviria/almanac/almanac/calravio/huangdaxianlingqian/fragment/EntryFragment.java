/*
 * Customises the shared oracle entry page for the Huang Da Xian draw by filling the title,
 * introduction text and background from this module's hdxlq resources. The onGoPlayFragment hook
 * pushes this package's PlayFragment. A returning activity result with request code 10089 and
 * RESULT_OK pushes the same PlayFragment, so both paths lead to one draw page.
 */
package com.velviria.almanac.almanac.calravio.huangdaxianlingqian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;

/**
 * 黄大仙灵签入口页
 */
public class EntryFragment extends com.velviria.almanac.almanac.garratix.fragment.EntryFragment {
    @Override
    protected void setupTopTitle(TextView vTitle) {
        vTitle.setText(R.string.hdxlq_app_name);
    }

    @Override
    protected void setupIntroduce(TextView vIntroduce) {
        vIntroduce.setText(R.string.hdxlq_huangdaxian_intro);
    }

    @Override
    protected void setupBackground(View vBackground) {
        // The base setup runs first, so this drawable is the background left applied.
        super.setupBackground(vBackground);
        vBackground.setBackgroundResource(R.drawable.hdxlq_main_bg);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10089 together with RESULT_OK opens the draw; other codes or cancelled
        // results leave the entry page as it is.
        if (requestCode == 10089 && resultCode == Activity.RESULT_OK) {
            addFragment(new PlayFragment());
        }
    }

    @Override
    public String getFragmentName() {
        return "HuangDaXianGarraTix_Entry";
    }
}
