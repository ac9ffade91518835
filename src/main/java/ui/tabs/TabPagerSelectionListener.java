/*
 * Keeps a ViewPager in step with a TabLayout: selecting or reselecting a tab moves the pager to
 * that tab's position, and leaving a tab does nothing.
 */
package ui.tabs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabPagerSelectionListener implements TabLayout.OnTabSelectedListener {
    private ViewPager viewPager;

    public TabPagerSelectionListener(ViewPager viewPager) {
        // A null pager is rejected here, so the callbacks never need to check it.
        if (viewPager == null) {
            throw new IllegalArgumentException("viewPager can't be null");
        }

        this.viewPager = viewPager;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
