/*
 * Wraps an activity-result launcher so each launch carries its own callback: the handler
 * registered at construction forwards the result to whichever callback the latest launch stored.
 */
package oms.mmc.actresult.launcher

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers the contract with the caller when created, so it must be built before the caller is
 * started (as a field of the activity or fragment); each launch hands its result to the callback
 * given with it.
 */
open class CallerLauncherBase<I, O>(caller: ActivityResultCaller, contract: ActivityResultContract<I, O>) {

    /**
     * Only the latest launch's callback is held; a result delivered while it is still null is
     * ignored.
     */
    private var callback: ActivityResultCallback<O>? = null

    private val launcher: ActivityResultLauncher<I> =
        caller.registerForActivityResult(contract) { result -> callback?.onActivityResult(result) }

    /**
     * The callback is stored before launching so it is in place when the result is delivered.
     */
    fun launch(input: I, callback: ActivityResultCallback<O>) {
        this.callback = callback
        launcher.launch(input)
    }
}
