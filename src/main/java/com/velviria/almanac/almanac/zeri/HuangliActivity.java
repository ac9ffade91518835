/*
 * Shows PagerHuangliFragment in the home container for the day in ext_data, given in epoch
 * milliseconds; when the extra is absent, the current moment is used.
 */
package com.velviria.almanac.almanac.zeri;

import android.os.Bundle;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.databinding.AlcActivityZeriDetailMainBinding;
import com.velviria.almanac.almanac.home.fragment.PagerHuangliFragment;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;

/**
 * The almanac pages opened on the day passed under ext_data (millis).
 */
public class HuangliActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcActivityZeriDetailMainBinding binding = AlcActivityZeriDetailMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After a restore the fragment manager brings the fragment back itself, so it is added
        // only on a fresh start; a second replace would rebuild it.
        if (savedInstanceState == null) {
            long time = getIntent().getLongExtra("ext_data", System.currentTimeMillis());
            getSupportFragmentManager().beginTransaction().replace(R.id.home, PagerHuangliFragment.newInstance(time)).commit();
        }
    }
}
