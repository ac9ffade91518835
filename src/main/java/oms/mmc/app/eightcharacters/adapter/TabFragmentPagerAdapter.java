/*
 * Pages over fragments added one at a time, with titles kept in a separate list that is matched by
 * index. The page count comes from the fragments alone, so every page index must also have a
 * title.
 */
package oms.mmc.app.eightcharacters.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
	
	private List<Fragment> fragments;
	private List<String> fmTitles;
	
	public TabFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		fragments = new ArrayList<Fragment>();
		fmTitles = new ArrayList<String>();
	}
	
	public void addFragment(Fragment fm) {
		fragments.add(fm);
	}
	
	/**
	 * Arrays.asList gives a fixed-size list, so addTitle or removeTitle called after this throws
	 * UnsupportedOperationException.
	 */
	public void setTitles(String[] titles) {
		fmTitles = Arrays.asList(titles);
	}

	public void addTitle(String title) {
		fmTitles.add(title);
	}
	
	public void removeFragment(Fragment fm) {
		fragments.remove(fm);
	}

	public void removeTitle(String title) {
		fmTitles.remove(title);
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}
	
	/**
	 * Returns null for an index past the end; a negative index still throws.
	 */
	public Fragment getFragment(int i) {
		if (i > fragments.size() - 1) {
			return null;
		}
		return fragments.get(i);
	}

	@Override
	public Fragment getItem(int i) {
		return fragments.get(i);
	}
	
	@Override
	public CharSequence getPageTitle(int i) {
		return fmTitles.get(i);
	}
	
	public String getTitle(int i) {
		return fmTitles.get(i);
	}

}
