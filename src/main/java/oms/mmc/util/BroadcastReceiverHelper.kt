/*
 * Registers broadcast receivers. The call is skipped when the context or filter is null. On API 33
 * and above it goes through ContextCompat with an exported or not-exported flag. Older versions
 * use the two-argument Context.registerReceiver, where export has no effect. registerReceiver
 * forwards to registerReceiverSafe, so export takes its default of true.
 */
package oms.mmc.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

object BroadcastReceiverHelper {

    @RequiresApi(android.os.Build.VERSION_CODES.TIRAMISU)
    private fun registerReceiverApi33(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
        export: Boolean
    ) {
        ContextCompat.registerReceiver(
            context, receiver, filter,
            if (export) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * 注册广播服务，export 使用默认值
     */
    @JvmStatic
    fun registerReceiver(
        context: Context?,
        receiver: BroadcastReceiver?,
        filter: IntentFilter?
    ) {
        registerReceiverSafe(context, receiver, filter)
    }

    /**
     * 注册广播服务
     *
     * @param context 上下文
     * @param receiver 接收广播的实例
     * @param filter 接收广播的过滤器
     * @param export 广播接收者接收消息的权限。参考[Context.RECEIVER_EXPORTED] 和[Context.RECEIVER_NOT_EXPORTED]（仅 TIRAMISU 及以上有效）
     * - Context.RECEIVER_EXPORTED 设备上所有的应用都可以接受此广播
     * - Context.RECEIVER_NOT_EXPORTED 只有相同 app 的应用才能接受此广播
     */
    @JvmStatic
    fun registerReceiverSafe(
        context: Context?,
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        export: Boolean = true
    ) {
        // A null context or filter returns silently with nothing registered, so the caller gets no
        // sign that registration did not happen.
        context ?: return
        filter ?: return

        when {
            // The flag-taking overload is only reached behind this SDK check, which matches the
            // RequiresApi annotation on registerReceiverApi33.
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU -> {
                registerReceiverApi33(context, receiver, filter, export)
            }
            else -> {
                context.registerReceiver(receiver, filter)
            }
        }
    }

}
