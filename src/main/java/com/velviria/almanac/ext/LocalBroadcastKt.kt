/*
 * Wraps LocalBroadcastManager for in-process broadcasts and adds a few string list helpers.
 * registerLocalBroadcast builds one IntentFilter from every given action and registers a
 * BaseLocalBroadcast wrapping the callback. It returns that receiver so the caller can later hand
 * it to unregisterLocalReceiver. sendLocalBroadcast posts an Intent that carries any Bundle under
 * one fixed extra key.
 */
package com.velviria.almanac.ext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velviria.almanac.broadcast.BaseLocalBroadcast

/**
 * 注册局部广播
 *
 * @param needAction 接收广播
 * @param receiveCallback 回调
 */
fun Context.registerLocalBroadcast(
    needAction: List<String>,
    receiveCallback: (intentBroAction: String, intent: Intent) -> Unit = EmptyLocalBroadcastCallback
): BaseLocalBroadcast {
    val intentFilter = IntentFilter()
    // An empty action list leaves the filter with no actions, so the receiver matches no
    // broadcast.
    needAction.forEach {
        intentFilter.addAction(it)
    }

    val baseBroadcast = BaseLocalBroadcast(receiveCallback)
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(baseBroadcast, intentFilter)
    return baseBroadcast
}

/**
 * 发送局部广播
 *
 * @param action 广播类型
 * @param bundle 广播值
 */
fun Context.sendLocalBroadcast(action: String, bundle: Bundle? = null) {
    val intent = Intent(action)
    if (null != bundle) {
        intent.putExtra("intentBroValueKey", bundle)
    }
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}

fun join(list: List<String>?, splitted: String): String? {
    if (null == list) return null
    if (list.isEmpty()) return ""

    var result = ""
    for (s in list) {
        // Every element gets the separator in front, and the leading one is cut off afterwards:
        // [a, b] with "," becomes ",a,b" and then "a,b".
        result += splitted + s
    }
    result = result.substring(splitted.length)

    return result
}

fun split(str: String?, splitted: String): ArrayList<String>? {
    if (null == str || str.isEmpty()) return null

    val list = ArrayList<String>()

    var input: String = str
    var index = input.indexOf(splitted)
    // Input is consumed from the left, so adjacent separators yield empty items: "a,,b" with ","
    // gives [a, "", b]. Text without the separator gives a one-element list.
    while (index != -1) {
        val item = input.substring(0, index)
        list.add(item)
        input = input.substring(index + splitted.length)
        index = input.indexOf(splitted)
    }
    list.add(input)

    return list
}

fun joinWithComma(list: List<String>?): String {
    var result = ""
    if (list != null) {
        for (s in list) {
            result += "," + s
        }
    }
    // Unlike join, a null or empty list gives "" rather than null, and the first character is the
    // extra leading comma.
    if (result.isNotEmpty()) {
        result = result.substring(1)
    }
    return result
}

fun Context.unregisterLocalReceiver(receiver: BroadcastReceiver?) {
    if (receiver == null) {
        return
    }
    try {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    } catch (e: Exception) {
        e.localizedMessage
    }
}
