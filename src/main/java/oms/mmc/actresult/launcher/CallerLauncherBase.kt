<<<<<<< ours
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

    private var callback: ActivityResultCallback<O>? = null

    private val launcher: ActivityResultLauncher<I> =
        caller.registerForActivityResult(contract) { result -> callback?.onActivityResult(result) }

    fun launch(input: I, callback: ActivityResultCallback<O>) {
        this.callback = callback
        launcher.launch(input)
    }
}
||||||| base
=======
package oms.mmc.actresult.launcher

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * 在宿主（Activity 或 Fragment）上登记一个 contract，之后每次 [launch] 的结果交给当次的回调。
 * 须在宿主创建时（如字段初始化时）构造，系统要求在宿主启动前登记。
 */
open class CallerLauncherBase<I, O>(caller: ActivityResultCaller, contract: ActivityResultContract<I, O>) {

    private var callback: ActivityResultCallback<O>? = null

    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(contract) { result ->
        val current = callback
        callback = null
        current?.onActivityResult(result)
    }

    fun launch(input: I, callback: ActivityResultCallback<O>) {
        this.callback = callback
        launcher.launch(input)
    }
}
>>>>>>> theirs
