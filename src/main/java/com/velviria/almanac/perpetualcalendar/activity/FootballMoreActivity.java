/*
 * Shows football matches on two tabbed ViewPager pages, one for the instant exactly a day before
 * now and one for now. Each page is a FootballMoreItemFragment built from its timestamp and a flag
 * that is true only for the last page. The pager opens on that last page.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.databinding.AlcFootballMoreFragmentBinding;
import com.velviria.almanac.perpetualcalendar.fragment.FootballMoreItemFragment;

import app.calendar.CalendarUtils;

/**
 * 足彩：yesterday's matches (over) and today's (to subscribe), one page each.
 */
@Route(path = "/calendar/act/football")
public class FootballMoreActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcFootballMoreFragmentBinding binding = AlcFootballMoreFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitle(R.string.alc_card_title_football);
        final long today = System.currentTimeMillis();
        // The L suffix makes the product 86,400,000 a long. The array order is the tab order, with
        // the earlier page first.
        final long[] dates = {today - 24 * 60 * 60 * 1000L, today};
        binding.alcFootballMoreViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Only the last index gets true: with two dates, position 1 (now) is flagged and
                // position 0 is not.
                return FootballMoreItemFragment.newInstance(
                        FootballMoreItemFragment.getBundle(dates[position], position == dates.length - 1));
            }

            @Override
            public int getCount() {
                return dates.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // formatTime is given seconds, so the millisecond timestamp is divided by 1000
                // first, then shown as month-day.
                return CalendarUtils.formatTime(dates[position] / 1000, "MM-dd");
            }
        });
        binding.alcFootballMoreTabs.setupWithViewPager(binding.alcFootballMoreViewpager);
        // This runs after setupWithViewPager, so the tabs follow the selection, and index
        // dates.length - 1 = 1 opens on today's page.
        binding.alcFootballMoreViewpager.setCurrentItem(dates.length - 1);
    }
}
