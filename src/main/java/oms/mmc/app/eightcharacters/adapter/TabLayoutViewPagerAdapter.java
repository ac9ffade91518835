/*
 * Passes the fragments, and optionally their titles, straight to the two BaseFragmentAdapter
 * constructors without adding any behavior.
 */
package oms.mmc.app.eightcharacters.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabLayoutViewPagerAdapter extends BaseFragmentAdapter {
    public TabLayoutViewPagerAdapter(FragmentManager fm, List<Fragment> objects, List<String> titles) {
        super(fm, objects, titles);
    }

    public TabLayoutViewPagerAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm, datas);
    }
}
