/*
 * Static entry points for Java callers that pass the daily page's creation and visibility on to
 * the daily service from AppServices. When that service is absent, every call does nothing and
 * creation returns null.
 */
package daily

import androidx.fragment.app.Fragment
import services.AppServices

/**
 * The daily page inside the almanac tab, made and told of its visibility by the daily module.
 */
object DailyFragmentHelper {

    @JvmStatic
    fun createDailyFragment(): Fragment? = AppServices.getInstance().dailyService?.createFragment()

    @JvmStatic
    fun onDailyShown(fragment: Fragment?) {
        // A null fragment or a missing service makes this a no-op, so callers need not check
        // either one.
        fragment?.let { AppServices.getInstance().dailyService?.onFragmentShown(it) }
    }

    @JvmStatic
    fun onDailyFragmentHidden(fragment: Fragment?) {
        fragment?.let { AppServices.getInstance().dailyService?.onFragmentHidden(it) }
    }
}
