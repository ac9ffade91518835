/*
 * Sets up the Huang Da Xian draw page on the shared play fragment. After the base activity setup,
 * it names the oracle from hdxlq_huangdaxian and passes 100 to setRandomQian. Before the result
 * step, it records this package's ResultFragment in the arguments.
 */
package com.velviria.almanac.almanac.calravio.huangdaxianlingqian.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;

/**
 * 黄大仙灵签摇签页
 */
public class PlayFragment extends com.velviria.almanac.almanac.garratix.PlayFragment {
    @Override
    protected void setupTopTitle(TextView vTitle) {
        vTitle.setText(R.string.hdxlq_app_name);
    }

    @Override
    protected void setupBackground(View vBackground) {
        super.setupBackground(vBackground);
        vBackground.setBackgroundResource(R.drawable.hdxlq_main_bg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String huangdaxianStr = getString(R.string.hdxlq_huangdaxian);
        setQianName(huangdaxianStr);
        setRandomQian(100);
    }

    @Override
    protected void onGoResultFragment(Bundle args) {
        // Written before delegating, so the bundle the base method receives already names this
        // package's ResultFragment under fragment_name.
        args.putString("fragment_name", ResultFragment.class.getName());
        super.onGoResultFragment(args);
    }

    @Override
    public String getFragmentName() {
        return "HuangDaXianGarraTix_Play";
    }
}
