/*
 * Launcher built on ContractLauncherBase that pairs a Uri input with a Boolean result;
 * launchOpenDocument takes the Uri and a Boolean ActivityResultCallback.
 */
package oms.mmc.actresult.launcher

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class OpenDocumentLauncher : ContractLauncherBase<Uri, Boolean>() {

    fun launchOpenDocument(input: Uri, callback: ActivityResultCallback<Boolean>) {
        throw NullPointerException()
    }
}
