/*
 * Pager adapter that serves a caller-supplied list of fragments by index, with optional page
 * titles taken from a second list of strings at the same positions.
 */
package oms.mmc.app.eightcharacters.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.utils.CollectionUtils;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Both constructors replace this with the list they are given, and the adapter keeps that list
     * itself, so changes the caller makes to it show up in getCount and getItem.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }


    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles list, or one that CollectionUtils.isNullOrEmpty flags, every page gets an
        // empty title; otherwise the titles list must have an entry for each page position.
        return CollectionUtils.isNullOrEmpty(mTitles)?"":mTitles.get(position);
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList,List<String> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = titles;
    }


}
