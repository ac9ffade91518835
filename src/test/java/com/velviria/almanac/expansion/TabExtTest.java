/*
 * Checks TabExtKt.bindViewPager, which ties a TabLayout to a ViewPager2 and returns the
 * BaseFragmentPagerAdapter behind the pager. Tabs appear only once data is set through resetData.
 * They are labelled by onBindTab and report selection changes through onTabSelectChanged.
 * Selecting a tab must move the pager, and moving the pager must select the tab. The main looper
 * is idled after each change so that posted work has run before the checks.
 */
package com.velviria.almanac.expansion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

@RunWith(RobolectricTestRunner.class)
public class TabExtTest {

    @Test
    public void tabsFollowTheDataAndThePager() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        // The theme is set before setup and before the TabLayout is created, because material
        // components check the theme when they are constructed.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        TabLayout tabLayout = new TabLayout(activity);
        ViewPager2 pager = new ViewPager2(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabLayout);
        // The pager gets full width (-1 is MATCH_PARENT) and a fixed height of 600 pixels, so it
        // has room to lay out its pages.
        root.addView(pager, new LinearLayout.LayoutParams(-1, 600));
        activity.setContentView(root);

        List<String> events = new ArrayList<>();
        BaseFragmentPagerAdapter<String> adapter = TabExtKt.bindViewPager(tabLayout, pager, false, 0, null,
                new TabConfigCallback<String>() {
                    @Override
                    public Fragment createFragment(String tabData, int position) {
                        return new Fragment();
                    }

                    @Override
                    public void onBindTab(TabLayout.Tab tab, int position) {
                        tab.setText("tab" + position);
                    }

                    @Override
                    public void onTabSelectChanged(TabLayout.Tab tab, boolean selected) {
                        events.add(tab.getPosition() + ":" + selected);
                    }
                });
        adapter.resetData(Arrays.asList("宜", "忌"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, tabLayout.getTabCount());
        assertEquals("tab1", tabLayout.getTabAt(1).getText().toString());
        assertEquals("忌", adapter.getTab(1));
        // Once data arrives, the first tab is reported selected exactly once, with no deselect
        // event before it.
        assertEquals(Arrays.asList("0:true"), events);

        tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // Selecting tab 1 reports the old tab's deselection before the new tab's selection, and
        // the pager follows to item 1.
        assertEquals(Arrays.asList("0:true", "0:false", "1:true"), events);

        // Passing false turns off smooth scrolling, so the pager jumps straight to page 0 and the
        // tab layout must follow it.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabLayout.getSelectedTabPosition());
    }
}
