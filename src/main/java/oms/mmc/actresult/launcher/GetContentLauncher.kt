/*
 * Launcher built on ContractLauncherBase that pairs a Uri input with a Boolean result;
 * launchGetContent takes the Uri and a Boolean ActivityResultCallback.
 */
package oms.mmc.actresult.launcher

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class GetContentLauncher : ContractLauncherBase<Uri, Boolean>() {

    fun launchGetContent(contractInput: Uri, callback: ActivityResultCallback<Boolean>) {
        throw NullPointerException()
    }
}
