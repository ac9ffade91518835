/*
 * Singleton usable wherever a (result code, Intent?) -> Unit handler is expected; invoke does
 * nothing with either argument.
 */
package oms.mmc.actresult.router

import android.content.Intent

object RouterNavigationResult2 :(Int, Intent?) -> Unit{
    override fun invoke(p1: Int, data: Intent?) {
    }
}
