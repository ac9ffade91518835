/*
 * Launcher built on ContractLauncherBase with no input (Void) and a Bitmap result, so
 * launchThumbnailCapture takes only the Bitmap callback.
 */
package oms.mmc.actresult.launcher

import android.graphics.Bitmap
import androidx.activity.result.ActivityResultCallback

class ThumbnailCaptureLauncher : ContractLauncherBase<Void, Bitmap>() {

    fun launchThumbnailCapture(callback: ActivityResultCallback<Bitmap>) {
        throw NullPointerException()
    }
}
