/*
 * The companion holds a process-wide map of PendingActivityResult holders that findResultHolder
 * reads. As a lifecycle callback, every activity event has an empty body.
 */
package oms.mmc.actresult.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult

class ActivityResultRegistry : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {

        // Result holders keyed by the "activityResultApi" intent extra
        private val pendingResults =
            mutableMapOf<String, PendingActivityResult<Intent, ActivityResult>>()

        /**
         * Returns the live backing map typed as Map, so callers holding this reference can read
         * entries but cannot add them.
         */
        fun getPendingResults(): Map<String, PendingActivityResult<Intent, ActivityResult>> =
            pendingResults

    }
}
