/*
 * Pairs a launcher with the callback for its result. launch stores the callback before launching,
 * so the callback is kept even when launcher is null and nothing is launched.
 */
package oms.mmc.actresult.core

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

class PendingActivityResult<I, O> {

    var launcher: ActivityResultLauncher<I>? = null
    var callback: ActivityResultCallback<O>? = null

    fun launch(input: I, callback: ActivityResultCallback<O>) {
        this.callback = callback
        launcher?.launch(input)
    }

}
