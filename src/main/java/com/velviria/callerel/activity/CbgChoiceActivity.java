/*
 * Shows the shop home by placing one CbgHomeFragment in a frame layout. The fragment gets this
 * screen's launch extras, such as ext_data_8, as its arguments.
 */
package com.velviria.callerel.activity;

import android.os.Bundle;

import com.velviria.callerel.R;
import com.velviria.callerel.ui.CbgHomeFragment;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;

/**
 * The shop's home (藏宝阁) on its own screen: hosts CbgHomeFragment, which brings its own top bar
 * and takes this screen's extras (such as the goods to open, "ext_data_8") as its arguments.
 */
public class CbgChoiceActivity extends BaseMMCFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        setContentView(R.layout.com_velviria_frame_layout);
        // After recreation, the fragment manager restores the existing fragment with its
        // arguments, so no new fragment is created then.
        if (savedInstanceState == null) {
            CbgHomeFragment fragment = new CbgHomeFragment();
            fragment.setArguments(getIntent().getExtras());
            replaceFragmentNo(R.id.com_velviria_frame_container, fragment);
        }
    }
}
