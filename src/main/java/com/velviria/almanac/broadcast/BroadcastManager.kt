/*
 * Wraps Android broadcast intents in typed subscribe and notify calls for login state, payment
 * success, record lists, almanac, calendar and fei xing modes and settings, compass data and
 * teacher follows. Every register method goes through registerBroadcast, which ties one receiver
 * on the application context to a LifecycleOwner, then reads the matching intent's extras before
 * calling back. The mode, setting and compass send methods build intents whose action string and
 * extra keys must match their register counterparts. When a key or action changes, both sides must
 * change together.
 */
package com.velviria.almanac.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.findMode
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.calendar.findMode as findCalendarMode
import com.velviria.almanac.expansion.toJson as recordsToJson
import com.velviria.almanac.setting.FeiXingMode
import com.velviria.almanac.setting.fromCacheValue
import com.velviria.almanac.utils.Utils
import java.lang.reflect.Type

/**
 * 广播管理
 */
object BroadcastManager {

    /**
     * Action for teacher follow changes. The intent carries the teacher id under ID and the
     * followed flag under Data.
     */
    private const val ALMANAC_ACTION_TEACHER_FOLLOWED = "com.velviria.almanac.action.TeacherFollowed"

    /**
     * 订阅广播
     *
     * @param action 广播名
     * @param onReceive 接收广播回调
     */
    fun registerBroadcast(lifecycleOwner: LifecycleOwner, action: Array<String>, onReceive: ((Intent?) -> Unit)) {
        // The application context is used for both registering and unregistering, so the receiver
        // is not bound to any one Activity and both calls hit the same context object.
        val instance = Utils.getContext().applicationContext
        val intentFilter = IntentFilter()
        for (s in action) {
            intentFilter.addAction(s)
        }
        // A fresh receiver is created on every call, and onDestroy unregisters this exact
        // instance. Each registration is therefore paired with the lifecycle it was given.
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                onReceive.invoke(intent)
            }
        }
        // Registration follows the owner's lifecycle. An observer added after onCreate still
        // receives onCreate as the lifecycle catches it up, and onDestroy unregisters it, so
        // callers need no manual cleanup.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 the flags overload of registerReceiver is used with
                    // RECEIVER_NOT_EXPORTED, which marks the receiver as not open to other apps.
                    instance.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    instance.registerReceiver(broadcastReceiver, intentFilter)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                instance.unregisterReceiver(broadcastReceiver)
            }
        })
    }

    /**
     * 订阅账号相关广播 talvavan_login
     *
     * @param onReceive 回调
     */
    fun registerLoginBroadcast(lifecycleOwner: LifecycleOwner, onReceive: (isLogin: Boolean) -> Unit) {
        registerBroadcast(lifecycleOwner, arrayOf("mmc.talvavan.login.action")) {
            // A null intent or a missing extra yields null or 0, which matches no branch, so the
            // callback is skipped. Types 1 and 3 report logged in and type 2 reports logged out.
            val type = it?.getIntExtra("talvavan_login_type", 0)
            if (type == 1 || type == 3) {
                onReceive.invoke(true)
            } else if (type == 2) {
                onReceive.invoke(false)
            }
        }
    }

    /**
     * 订阅支付成功广播 PAY_SUCCESS_BROADCAST
     *
     * @param onPaySuccess 回调
     */
    fun registerPayBroadcast(lifecycleOwner: LifecycleOwner, onPaySuccess: (orderModel: PayOrderModel) -> Unit) {
        registerBroadcast(lifecycleOwner, arrayOf("PAY_SUCCESS_BROADCAST")) {
            // Data holds a PayOrderModel as JSON. A null or empty string skips parsing entirely.
            val result = it?.getStringExtra("Data")
            val payOrderModel: PayOrderModel? = if (!result.isNullOrEmpty()) {
                try {
                    val type: Type = object : TypeToken<PayOrderModel>() {}.type
                    Gson().fromJson(result, type)
                } catch (e: Exception) {
                    null
                }
            } else null
            if (payOrderModel != null) {
                onPaySuccess.invoke(payOrderModel)
            }
        }
    }

    /**
     * 通知命盘记录变化
     * @param list 命盘记录
     */
    fun sendRecordChange(list: ArrayList<RecordModel>) {
        val application = Utils.getContext().applicationContext
        application.sendBroadcast(Intent().apply {
            action = "RECORD_CHANGE_BROADCAST"
            // setPackage limits delivery to receivers in this app's own package.
            setPackage(application.packageName)
            // The record list is serialized into a JSON string under Data rather than being put
            // into the intent as a list.
            putExtra("Data", recordsToJson(list))
        })
    }

    /**
     * 发送广播
     * @param action 广播action，已经存在的广播请直接调用sendXX方法
     */
    fun sendAction(action: String) {
        val application = Utils.getContext().applicationContext
        // The intent carries only the action and no extras, so receivers can react only to the
        // fact that it was sent.
        application.sendBroadcast(Intent().apply {
            this.action = action
        })
    }

    /**
     * 订阅老黄历模式变化
     */
    fun registerAlmanacModeBroadcast(lifecycleOwner: LifecycleOwner, onReceive: ((AlmanacMode) -> Unit)) {
        registerBroadcast(lifecycleOwner, arrayOf("com.velviria.almanac.action.AlmanacModePicker")) {
            val type = it?.getStringExtra("TYPE")
            // TYPE carries AlmanacMode.cacheValue as written by sendAlmanacMode. A value that
            // findMode maps to null causes the broadcast to be ignored.
            val mode = if (type != null) findMode(type) else null
            if (mode != null) {
                onReceive.invoke(mode)
            }
        }
    }

    /**
     * 通知老黄历模式变更
     */
    fun sendAlmanacMode(mode: AlmanacMode) {
        Utils.getContext().sendBroadcast(Intent().apply {
            action = "com.velviria.almanac.action.AlmanacModePicker"
            putExtra("TYPE", mode.cacheValue)
        })
    }


    //region 日历

    /**
     * 订阅日历设置
     */
    fun registerCalendarSettingBroadcast(lifecycleOwner: LifecycleOwner, onReceive: ((String, Boolean) -> Unit)) {
        registerBroadcast(lifecycleOwner, arrayOf("com.velviria.almanac.action.CalendarSetting")) {
            val key = it?.getStringExtra("ID")
            // ID is required. ENABLE defaults to false when it is absent, so a sender that omits
            // it is read as disabled.
            if (it != null && key != null) {
                val enable = it.getBooleanExtra("ENABLE", false)
                onReceive.invoke(key, enable)
            }
        }
    }

    /**
     * 订阅日历模式变化
     */
    fun registerCalendarModeBroadcast(lifecycleOwner: LifecycleOwner, onReceive: ((CalendarMode) -> Unit)) {
        registerBroadcast(lifecycleOwner, arrayOf("com.velviria.almanac.action.CalendarModePicker")) {
            val type = it?.getStringExtra("TYPE")
            // TYPE is expected to hold CalendarMode.cacheValue from sendCalendarMode. A null
            // lookup result drops the broadcast.
            val mode = if (type != null) findCalendarMode(type) else null
            if (mode != null) {
                onReceive.invoke(mode)
            }
        }
    }

    /**
     * 通知日历设置变更
     */
    fun sendCalendarSetting(cacheKey: String, enable: Boolean) {
        Utils.getContext().sendBroadcast(Intent().apply {
            action = "com.velviria.almanac.action.CalendarSetting"
            // cacheKey and enable travel as ID and ENABLE, the keys that
            // registerCalendarSettingBroadcast reads back.
            putExtra("ID", cacheKey)
            putExtra("ENABLE", enable)
        })
    }

    /**
     * 通知日历模式变更
     */
    fun sendCalendarMode(mode: CalendarMode) {
        Utils.getContext().sendBroadcast(Intent().apply {
            action = "com.velviria.almanac.action.CalendarModePicker"
            // cacheValue is the string that findCalendarMode maps back to a CalendarMode on the
            // receiving side.
            putExtra("TYPE", mode.cacheValue)
        })
    }
    //endregion

    //region 指南针

    /**
     * 订阅指南针设置变化
     */
    fun registerCompassChangeBroadcast(lifecycleOwner: LifecycleOwner, onReceive: ((Compass) -> Unit)) {
        registerBroadcast(lifecycleOwner, arrayOf("com.velviria.almanac.action.Compass.Change")) {
            // The compass travels as a Parcelable under Data. If that extra is missing, the result
            // is null and no callback fires.
            val compass = it?.getParcelableExtra<Compass>("Data")
            if (compass != null) {
                onReceive.invoke(compass)
            }
        }
    }

    /**
     * 通知指南针变更
     */
    fun sendCompassChange(compass: Compass) {
        Utils.getContext().sendBroadcast(Intent().apply {
            action = "com.velviria.almanac.action.Compass.Change"
            // Compass is put as a Parcelable so registerCompassChangeBroadcast can read it back
            // with getParcelableExtra under the same key.
            putExtra("Data", compass)
        })
    }
    //endregion

    //region 飞星

    /**
     * 订阅飞星设置
     */
    fun registerFeiXingSettingBroadcast(lifecycleOwner: LifecycleOwner, onReceive: ((String, Boolean) -> Unit)) {
        registerBroadcast(lifecycleOwner, arrayOf("com.velviria.almanac.action.FeiXingSetting")) {
            val key = it?.getStringExtra("ID")
            // Same rules as the calendar setting: a missing ID drops the intent, and a missing
            // ENABLE reads as false.
            if (it != null && key != null) {
                val enable = it.getBooleanExtra("ENABLE", false)
                onReceive.invoke(key, enable)
            }
        }
    }

    /**
     * 订阅飞星模式变化
     */
    fun registerFeiXingModeBroadcast(lifecycleOwner: LifecycleOwner, onReceive: ((FeiXingMode) -> Unit)) {
        registerBroadcast(lifecycleOwner, arrayOf("com.velviria.almanac.action.FeiXingModePicker")) {
            val type = it?.getStringExtra("TYPE")
            // fromCacheValue turns the TYPE string from sendFeiXingMode back into a FeiXingMode. A
            // null result drops the broadcast.
            val mode = if (type != null) fromCacheValue(type) else null
            if (mode != null) {
                onReceive.invoke(mode)
            }
        }
    }

    /**
     * 通知飞星设置变更
     */
    fun sendFeiXingSetting(cacheKey: String, enable: Boolean) {
        Utils.getContext().sendBroadcast(Intent().apply {
            action = "com.velviria.almanac.action.FeiXingSetting"
            // ID and ENABLE must match the keys that registerFeiXingSettingBroadcast reads.
            putExtra("ID", cacheKey)
            putExtra("ENABLE", enable)
        })
    }

    /**
     * 通知飞星模式变更
     */
    fun sendFeiXingMode(mode: FeiXingMode) {
        Utils.getContext().sendBroadcast(Intent().apply {
            action = "com.velviria.almanac.action.FeiXingModePicker"
            // cacheValue is the string that fromCacheValue resolves on the receiving side.
            putExtra("TYPE", mode.cacheValue)
        })
    }
    //endregion

    //region 其他
    /**
     * 关注老师订阅
     */
    fun registerTeacherFollowedBroadcast(lifecycleOwner: LifecycleOwner, onReceive: ((String, Boolean) -> Unit)) {
        registerBroadcast(lifecycleOwner, arrayOf(ALMANAC_ACTION_TEACHER_FOLLOWED)) {
            val teacherId = it?.getStringExtra("ID")
            if (it != null && teacherId != null) {
                // Here the followed flag is read from Data rather than ENABLE. It defaults to
                // false when absent, so a missing flag is reported as not followed.
                val followed = it.getBooleanExtra("Data", false)
                onReceive.invoke(teacherId, followed)
            }
        }
    }

    //endregion
}
