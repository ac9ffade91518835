/*
 * Asks AppServices for the ziwei service on every call and caches nothing; a null service yields
 * null without calling createFragment.
 */
package ziwei

import androidx.fragment.app.Fragment
import services.AppServices

object ZiWeiFragmentHolder {
    /**
     * The ziwei module's fortune page, from its service; null where no ziwei module is installed
     * (this app holds none).
     */
    fun getFragment(): Fragment? {
        return AppServices.getInstance().getZiWeiService()?.createFragment()
    }
}
