package app.fragment3

import androidx.fragment.app.Fragment
import services.AppServices

object FragmentTabs {
    /**
     * Each call asks the provider again; nothing is cached here, and null passes straight through.
     */
    fun getPrimaryFragment(): Fragment? {
        return AppServices.getInstance().getFragmentProvider().getPrimaryFragment()
    }

    fun getSecondaryFragment(): Fragment? {
        return AppServices.getInstance().getFragmentProvider().getSecondaryFragment()
    }

    fun getTertiaryFragment(): Fragment? {
        return AppServices.getInstance().getFragmentProvider().getTertiaryFragment()
    }
}
