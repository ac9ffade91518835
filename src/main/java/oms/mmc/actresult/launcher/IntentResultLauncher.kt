/*
 * Launcher typed from Intent input to ActivityResult output, built on TypedLauncherBase with null
 * passed for both base constructor arguments.
 */
package oms.mmc.actresult.launcher

import android.content.Intent
import androidx.activity.result.ActivityResult

class IntentResultLauncher protected constructor() :
    TypedLauncherBase<Intent, ActivityResult>(null, null) {
}
