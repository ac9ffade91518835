/*
 * Hosts ZeriDetailFragment in the home container and hands it the launching intent's extras as its
 * arguments bundle.
 */
package com.velviria.almanac.almanac.zeri;

import android.os.Bundle;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.databinding.AlcActivityZeriDetailMainBinding;
import com.velviria.almanac.almanac.zeri.fragment.ZeriDetailFragment;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;

/**
 * 吉日详情: the fragment reads the route's extras (ext_data_1 the result item) as its arguments.
 */
public class ZeriDetailActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcActivityZeriDetailMainBinding binding = AlcActivityZeriDetailMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            ZeriDetailFragment fragment = new ZeriDetailFragment();
            // Arguments are set before the commit. On a restore the fragment manager recreates the
            // fragment with these same arguments, so nothing is added when savedInstanceState is
            // present.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.home, fragment).commit();
        }
    }
}
