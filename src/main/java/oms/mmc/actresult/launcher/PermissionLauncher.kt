package oms.mmc.actresult.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class PermissionLauncher(private val caller: ActivityResultCaller) :
    CallerLauncherBase<String, Boolean>(caller, ActivityResultContracts.RequestPermission()) {

    /**
     * 权限被拒绝时传给 onRationale 回调的上下文
     */
    private val permissionContext = PermissionContext(caller)

    /**
     * 请求权限，获取成功回调[onGranted]
     * @param permission 权限
     * @param onGranted 权限获取成功回调
     */
    fun requestPermission(permission: String, onGranted: () -> Unit) {
        // With no rationale or denial callback, a refusal produces no callback at all.
        requestPermissionWithCallbacks(permission, onGranted)
    }

    /**
     * 请求权限，获取成功回调[onGranted]，失败执行 [onRationale]。
     * @param permission 权限
     * @param onGranted 权限获取成功回调
     * @param onRationale 权限被拒绝后的回调，接收 [PermissionContext]
     */
    fun requestPermissionWithRationale(
        permission: String,
        onGranted: () -> Unit,
        onRationale: PermissionContext.() -> Unit
    ) {
        requestPermissionWithCallbacks(permission, onGranted, onRationale)
    }

    /**
     * 请求权限，获取成功回调[onGranted]。
     * 被拒绝时，若 [RationaleChecker.shouldShowRationale] 返回 true 且设置了 [onDenied]，回调 [onDenied]，
     * 否则回调 [onRationale]。
     * @param permission 权限
     * @param onGranted 权限获取成功回调
     * @param onRationale 权限被拒绝后的回调，接收 [PermissionContext]
     * @param onDenied 权限被拒绝且 [RationaleChecker.shouldShowRationale] 返回 true 时的回调
     */
    fun requestPermissionWithCallbacks(
        permission: String,
        onGranted: () -> Unit,
        onRationale: (PermissionContext.() -> Unit)? = null,
        onDenied: (() -> Unit)? = null
    ) {
        launch(permission) { isAllow ->
            onPermissionResult(onGranted, permission, onDenied, onRationale, isAllow)
        }
    }

    private fun onPermissionResult(
        onGranted: () -> Unit,
        permission: String,
        onDenied: (() -> Unit)?,
        onRationale: (PermissionContext.() -> Unit)?,
        isAllow: Boolean?
    ) {
        // isAllow is nullable and only an explicit true counts as granted, so a null result takes
        // the denial path.
        if (isAllow == true) {
            onGranted.invoke()
        } else if (RationaleChecker.shouldShowRationale(caller, permission)) {
            if (onDenied != null) {
                onDenied.invoke()
            } else {
                onRationale?.invoke(permissionContext)
            }
        } else {
            // On this path onDenied is never called. If onRationale is also null, the denial
            // passes without any callback.
            onRationale?.invoke(permissionContext)
        }
    }
}
