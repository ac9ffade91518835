/*
 * Wraps an ActivityResultLauncher so each launch can supply its own callback. The contract is
 * registered once, at construction, and every result is forwarded to the callback stored by the
 * most recent launch.
 */
package com.velviria.almanac.system

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

open class ResultLauncher<I, R>(caller: ActivityResultCaller, contract: ActivityResultContract<I, R>) {

    private var callback: ActivityResultCallback<R>? = null

    /**
     * Registration runs in the constructor, so AndroidX requires the instance to be created before
     * the caller reaches STARTED.
     */
    private val launcher: ActivityResultLauncher<I> =
        caller.registerForActivityResult(contract) { dispatchResult(it) }

    private fun dispatchResult(o: R) {
        if (callback != null) {
            callback!!.onActivityResult(o)
        }
    }

    fun launch(input: I, callback: ActivityResultCallback<R>) {
        // This replaces any earlier callback, and it is not cleared after a result is delivered.
        this.callback = callback
        launcher.launch(input)
    }
}
