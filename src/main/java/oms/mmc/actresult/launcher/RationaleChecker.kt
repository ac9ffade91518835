/*
 * Asks the platform whether to show a permission rationale, through ActivityCompat for an activity
 * or through the fragment's own check for a fragment; any other caller gets false.
 */
package oms.mmc.actresult.launcher

import android.app.Activity
import androidx.activity.result.ActivityResultCaller
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * Whether the system would show the rationale for a permission the page was refused.
 */
object RationaleChecker {

    @JvmStatic
    fun shouldShowRationale(caller: ActivityResultCaller, permission: String): Boolean = when (caller) {
        is Activity -> ActivityCompat.shouldShowRequestPermissionRationale(caller, permission)
        is Fragment -> caller.shouldShowRequestPermissionRationale(permission)
        else -> false
    }
}
