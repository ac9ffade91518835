/*
 * Gets the main fragment from the BaZi service of AppServices.
 */
package almanac.fragment

import androidx.fragment.app.Fragment
import services.AppServices

object FragmentHolder {
    fun getFragment(): Fragment {
        val anchorImpl = AppServices.getInstance()

        return anchorImpl.getBaZiService().getMainFragment()
    }
}
