/*
 * Extensions that let a FragmentActivity launch an intent for a result. The holder is looked up by
 * the string in the activity's own "activityResultApi" intent extra.
 */
package oms.mmc.actresult.core

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.findResultHolder(): PendingActivityResult<Intent, ActivityResult>? {
    val key = intent.getStringExtra("activityResultApi")
    // A missing or empty extra gives null, and then launchForResult does nothing.
    return if (TextUtils.isEmpty(key)) null else ActivityResultRegistry.getPendingResults()[key]
}

inline fun FragmentActivity.launchForResult(intent: Intent, crossinline onActivityResult: (Int, Intent?) -> Unit) {
    // Unpacks the ActivityResult into its result code and data for the caller's lambda.
    findResultHolder()?.launch(intent, ActivityResultCallback { result -> onActivityResult(result.resultCode, result.data) })
}
