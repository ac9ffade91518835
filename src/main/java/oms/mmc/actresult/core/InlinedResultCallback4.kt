/*
 * Adapts an ActivityResult into a result code and data pair and passes both to NoOpResultLambda8,
 * whose invoke does nothing.
 */
package oms.mmc.actresult.core

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class InlinedResultCallback4<O> : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        NoOpResultLambda8(result.resultCode, result.data)
    }
}
