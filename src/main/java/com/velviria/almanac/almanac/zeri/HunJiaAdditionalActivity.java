/*
 * Hosts HunjiaAdditionalFragment in the home container under the 婚嫁书 title and passes it the
 * launching intent's extras unchanged.
 */
package com.velviria.almanac.almanac.zeri;

import android.os.Bundle;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.databinding.AlcActivityZeriDetailMainBinding;
import com.velviria.almanac.almanac.zeri.fragment.HunjiaAdditionalFragment;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;

/**
 * 婚嫁书 form: the fragment reads the route's extras (the two birthdays and the wedding day).
 */
public class HunJiaAdditionalActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcActivityZeriDetailMainBinding binding = AlcActivityZeriDetailMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitle(R.string.almanac_hunjiashu_title);
        // Only a fresh start adds the fragment; after a restore the fragment manager has already
        // put back the earlier one together with its arguments.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home, HunjiaAdditionalFragment.newInstance(getIntent().getExtras())).commit();
        }
    }
}
