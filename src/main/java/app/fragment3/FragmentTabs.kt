/*
 * Asks the BaZi service in AppServices for each of three tab fragments; any of them may be null.
 */
package app.fragment3

import androidx.fragment.app.Fragment
import services.AppServices

object FragmentTabs {
    fun getPrimaryFragment(): Fragment? {
        return AppServices.getInstance().getBaZiService().getMainFragment()
    }

    fun getSecondaryFragment(): Fragment? {
        return AppServices.getInstance().getBaZiService().getSettingFragment()
    }

    fun getTertiaryFragment(): Fragment? {
        return AppServices.getInstance().getBaZiService().getXuetangFragment()
    }
}
