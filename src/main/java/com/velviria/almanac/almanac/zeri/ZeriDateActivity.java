/*
 * Shows the 择吉日 results for one ZeriType in a one-page ViewPager with a tab strip, titling both
 * the screen and its single tab with the type's display name.
 */
package com.velviria.almanac.almanac.zeri;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velviria.almanac.almanac.databinding.AlcActivityZeriDateBinding;
import com.velviria.almanac.almanac.zeri.fragment.ZeRiResultFragment;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;

/**
 * 择吉日 results for the matter passed under ext_data (a ZeriType).
 */
public class ZeriDateActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcActivityZeriDateBinding binding = AlcActivityZeriDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ext_data is required: without it, type is null and the title lookup below throws.
        final ZeriType type = (ZeriType) getIntent().getSerializableExtra("ext_data");
        // shownName is used unless it is null or empty, in which case name is used.
        final String title = TextUtils.isEmpty(type.shownName) ? type.name : type.shownName;
        setupTitle(title);
        // With this behaviour only the shown page reaches the resumed state; with one page that is
        // always the result fragment.
        binding.alcZeriDateViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return ZeRiResultFragment.newInstance(type);
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title;
            }
        });
        // Tabs are built from getPageTitle, so the single tab repeats the screen title.
        binding.alcZeriDateTab.setupWithViewPager(binding.alcZeriDateViewpager);
    }
}
