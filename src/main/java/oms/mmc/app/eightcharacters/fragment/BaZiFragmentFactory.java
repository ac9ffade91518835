/*
 * Lazily builds fragments by index and keeps them in one static SparseArray, so repeated
 * getFragment calls return the same instance until clearCache discards the whole cache. Index 0
 * and 1 both produce YunChengCurrentYearFragment and differ only in the flag passed to
 * getInstance.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.util.SparseArray;

import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;

public class BaZiFragmentFactory {

    private static SparseArray<BaZiBaseFragment> fragmentCache;

    public static BaZiBaseFragment getFragment(int index) {

        if (fragmentCache == null) {
            fragmentCache = new SparseArray<>();
        }

        BaZiBaseFragment fragment = fragmentCache.get(index);
        if (fragment == null) {

            // Any index other than 0 or 1 leaves fragment null. That null is stored and returned,
            // so the same lookup runs again on the next call.
            switch (index) {
                case 0:
                    fragment = YunChengCurrentYearFragment.getInstance(false);
                    break;
                case 1:
                    fragment = YunChengCurrentYearFragment.getInstance(true);
                    break;
            }

            fragmentCache.put(index, fragment);
        }
        return fragment;

    }

    public static void clearCache() {
        if (fragmentCache == null) {
            return;
        }

        int size = fragmentCache.size();
        if (size < 0) {
            return;
        }

        fragmentCache.clear();
        fragmentCache = null;
    }
}
