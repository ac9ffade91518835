/*
 * Wraps a two-argument lambda as an ActivityResultCallback and splits each ActivityResult into its
 * result code and optional data Intent.
 */
package oms.mmc.actresult.core

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultCallbackAdapter<O>(private val onActivityResult: (Int, Intent?) -> Unit) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        onActivityResult.invoke(result.resultCode, result.data)
    }
}
