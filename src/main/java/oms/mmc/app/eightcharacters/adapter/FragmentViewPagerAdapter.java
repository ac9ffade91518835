/*
 * Pager adapter whose fragments and titles are built up after construction through add and remove
 * calls and kept in two separate lists matched by position. Titles must stay in step with
 * fragments, because getPageTitle reads the title at each page index.
 */
package oms.mmc.app.eightcharacters.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> fmTitles = new ArrayList<>();


    public FragmentViewPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if fewer titles than fragments have been added.
        return fmTitles.get(position);
    }

    public void addTitle(String pageTitle) {
        fmTitles.add(pageTitle);
    }

    public void removeTitle(String pageTitle) {
        fmTitles.remove(pageTitle);
    }

    public void setTitles(String[] titles) {
        // Replaces the title list with a fixed-size view of the array, so a later addTitle or
        // removeTitle call throws UnsupportedOperationException.
        fmTitles = Arrays.asList(titles);
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public Fragment getFragment(int position) {
        // Only the upper bound is checked: an index past the end returns null, while a negative
        // index still throws.
        if (position > fragments.size() - 1) {
            return null;
        } else {
            return fragments.get(position);
        }

    }


    public void addFragment(Fragment f) {
        fragments.add(f);
    }

    public void removeFragment(Fragment f) {
        fragments.remove(f);
    }

}
