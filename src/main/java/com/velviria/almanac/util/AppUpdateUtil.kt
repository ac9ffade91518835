/*
 * Asks Google Play for the app's update status and, when an update is available and the immediate
 * (blocking) update type is allowed, starts that flow through the caller's result launcher. The
 * check is asynchronous: nothing happens until the info task succeeds, and a failed task is
 * ignored because only a success listener is attached.
 */
package com.velviria.almanac.util

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateUtil {
  fun checkUpdate(
    context: Context,
    launcher: ActivityResultLauncher<IntentSenderRequest>
  ) {
    val appUpdateManager = AppUpdateManagerFactory.create(context)
    // Task that delivers the current update info.
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    // Checks that the platform will allow the specified type of update.
    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
      ) {
        // The launcher receives the flow's result, so the calling activity or fragment must have
        // registered it before this runs.
        appUpdateManager.startUpdateFlowForResult(
          appUpdateInfo,
          launcher,
          AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
        )
      }
    }
  }
}
