/*
 * Hosts ZeshiSpecialFragment in its own layout's home container and passes the whole extras bundle
 * of the launching intent through as the fragment's arguments.
 */
package com.velviria.almanac.almanac.zeri;

import android.os.Bundle;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.databinding.AlcActivityZeshiMainBinding;
import com.velviria.almanac.almanac.zeri.fragment.ZeshiSpecialFragment;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;

/**
 * 吉时详情: the fragment reads the route's extras (ext_data the type, ext_data_2 the day) as its
 * arguments.
 */
public class ZeshiSpecialActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcActivityZeshiMainBinding binding = AlcActivityZeshiMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Added only on a fresh start, because after recreation the fragment manager restores both
        // the fragment and its arguments.
        if (savedInstanceState == null) {
            ZeshiSpecialFragment fragment = new ZeshiSpecialFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.home, fragment).commit();
        }
    }
}
