/*
 * Adapts an ActivityResult into a result code and data pair and passes both to NoOpResultLambda6,
 * whose invoke does nothing.
 */
package oms.mmc.actresult.core

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class InlinedResultCallback3<O> : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        NoOpResultLambda6(result.resultCode, result.data)
    }
}
