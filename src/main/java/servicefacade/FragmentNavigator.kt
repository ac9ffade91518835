/*
 * Forwards page-fragment lookup and page opening to the page provider of the AppServices instance,
 * fetched anew on each call; it keeps no state.
 */
package servicefacade

import android.content.Context
import androidx.fragment.app.Fragment
import services.AppServices

object FragmentNavigator {

    fun getFragment(): Fragment? {
        return AppServices.getInstance().getPageProvider().getPageFragment()
    }

    fun openPage(context: Context?, page: String?) {
        AppServices.getInstance().getPageProvider().openPage(context, page)
    }

}
