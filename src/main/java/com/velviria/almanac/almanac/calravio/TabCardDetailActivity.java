/*
 * Shows the 吉神 and 凶神 details for one day as two tabs, each a TabCardDetailFragment built for the
 * same day. The adapter, the tab titles and TYPES share index order, so position 0 is 吉神 and
 * position 1 is 凶神.
 */
package com.velviria.almanac.almanac.calravio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.fragment.TabCardDetailFragment;
import com.velviria.almanac.almanac.databinding.AlcActivityTabcardDetailBinding;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;

/**
 * 吉神宜趋、凶神宜忌 detail tabs for one day. Extras: ext_data_1 the day (millis), ext_data_2 the tab
 * shown first (0 jishen, 1 xiongshen).
 */
public class TabCardDetailActivity extends AlcBaseAdActivity {

    private static final TabCardDetailFragment.TType[] TYPES = {
            TabCardDetailFragment.TType.JISHEN, TabCardDetailFragment.TType.XIONGSHEN
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcActivityTabcardDetailBinding binding = AlcActivityTabcardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitle(R.string.almanac_tabcard_detail_title);
        // Without the extra, the current moment is used.
        final long time = getIntent().getLongExtra("ext_data_1", System.currentTimeMillis());
        final String[] titles = {getString(R.string.almanac_tabcard_jishen), getString(R.string.almanac_tabcard_xiongshen)};
        // With this behavior only the visible page is resumed; the others stop at STARTED.
        binding.alcTabcardViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment for that position is in
                // the FragmentManager yet, so a restored page keeps its old arguments.
                return TabCardDetailFragment.newInstance(TYPES[position], time);
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Runs after setAdapter, so the tabs are built from getPageTitle at once.
        binding.alcDetailTabs.setupWithViewPager(binding.alcTabcardViewpager);
        // ViewPager clamps the index, so a value outside 0-1 lands on the nearest tab.
        binding.alcTabcardViewpager.setCurrentItem(getIntent().getIntExtra("ext_data_2", 0));
    }
}
