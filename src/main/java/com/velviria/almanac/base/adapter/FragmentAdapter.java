/*
 * Pager adapter that builds each page from a tab record holding a title, a fragment class, an
 * argument bundle and a stable id. Adding, removing or clearing tabs edits the list and then
 * notifies the pager. getItem instantiates a fresh fragment from the class name and arguments
 * whenever the pager asks for one. getItemId supplies the tab's id rather than its position.
 */
package com.velviria.almanac.base.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {

    static final class Tab {
        private final String title;
        private final Class<?> fragmentClass;
        private final Bundle arguments;
        private final long id;

        Tab(String title, Class<?> fragmentClass, Bundle arguments, long id) {
            this.id = id;
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
        }

        static String getTitle(Tab tab) {
            return tab.title;
        }

        static Class<?> getFragmentClass(Tab tab) {
            return tab.fragmentClass;
        }

        static Bundle getArguments(Tab tab) {
            return tab.arguments;
        }

        static long getId(Tab tab) {
            return tab.id;
        }
    }

    private Context mContext;
    private FragmentManager mFragmentManager;
    private final ArrayList < Tab > mTabs;
    /**
     * Starts at 0 and only grows, so ids are never reused after a removal. With tabs A, B and C
     * holding ids 0, 1 and 2, removing B leaves ids 0 and 2 at positions 0 and 1.
     */
    private long mNextTabId;

    public FragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
        mFragmentManager = fm;
        mTabs = new ArrayList < > ();
    }

    public void addTab(String title, Class<?> fragmentClass, Bundle arguments) {
        Tab tab = new Tab(title, fragmentClass, arguments, mNextTabId++);
        mTabs.add(tab);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        Tab tab = mTabs.get(position);
        // Fragment.instantiate creates the class by name and sets the stored bundle as its
        // arguments.
        return Fragment.instantiate(mContext, Tab.getFragmentClass(tab).getName(), Tab.getArguments(tab));
    }

    @Override
    public long getItemId(int position) {
        return Tab.getId(mTabs.get(position));
    }

    public void removeTab(int position) {
        mTabs.remove(position);
        notifyDataSetChanged();
    }

    public void clearTab() {
        mTabs.clear();
        notifyDataSetChanged();
    }

    public String getTab(int index) {
        return Tab.getTitle(mTabs.get(index));
    }

    /**
     * Returning POSITION_NONE makes the pager treat every existing page as gone after a notify, so
     * pages are rebuilt and matched again by id.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
