/*
 * Serves one fragment page per index of the caller's list and takes page titles from a parallel
 * city list. Both lists are held by reference, not copied, so the caller edits them and then
 * notifies the adapter.
 */
package com.velviria.almanac.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;

import java.util.List;

/**
 * 天气页：每个城市一页，页面与城市来自调用方的两个列表
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final List<CityInfo> cities;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<CityInfo> cities) {
        // Only the visible page reaches RESUMED; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.cities = cities;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // the lists change in place, so every page is looked up again
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter city list gives a null title instead of an exception.
        return cities != null && position < cities.size() ? cities.get(position).city : null;
    }
}
