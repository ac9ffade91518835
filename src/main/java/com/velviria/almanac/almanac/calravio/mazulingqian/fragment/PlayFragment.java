/*
 * Sets up the Ma Zu draw page on the shared play fragment. After the base activity setup, it names
 * the oracle from mzlq_guanyin and passes 60 to setRandomQian. Before the result step, it records
 * this package's ResultFragment in the arguments.
 */
package com.velviria.almanac.almanac.calravio.mazulingqian.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;

public class PlayFragment extends com.velviria.almanac.almanac.garratix.PlayFragment {

    @Override
    protected void setupTopTitle(TextView vTitle) {
        vTitle.setText(R.string.mzlq_app_name);
    }

    @Override
    protected void setupBackground(View vBackground) {
        super.setupBackground(vBackground);
        vBackground.setBackgroundResource(R.drawable.mzlq_main_bg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String guanyinStr = getString(R.string.mzlq_guanyin);
        setQianName(guanyinStr);
        setRandomQian(60);
    }

    @Override
    protected void onGoResultFragment(Bundle args) {
        // Written before delegating, so the bundle the base method receives already carries this
        // class name under fragment_name.
        args.putString("fragment_name", ResultFragment.class.getName());
        super.onGoResultFragment(args);
    }

    @Override
    public String getFragmentName() {
        return "MaZuGarraTix_Play";
    }
}
