/*
 * Singleton usable as a (result code, Intent?) -> Unit handler; invoke returns without reading
 * resultCode or data.
 */
package oms.mmc.actresult.router

import android.content.Intent

object ARouterApiNavigationResult2: (Int, Intent?) -> Unit{
    override fun invoke(resultCode: Int, data: Intent?) {
    }
}
