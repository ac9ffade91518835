/*
 * Passes the given Intent through unchanged and wraps the returned result code and data Intent
 * into an ActivityResult, so the caller gets both back exactly as the started activity set them.
 */
package com.velviria.almanac.system

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper

class IntentResult : ActivityResultContract<Intent, ActivityResult>() {
    @CallSuper
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
