/*
 * Starts screens by class or class name, either through a RouteRequest built by route or through
 * the RouterBuilder functions with a request code and intent flags. All extras gather in one
 * Bundle that goes into the Intent under INTENT_VALUE_KEY. The target screen takes that Bundle out
 * and reads each value with getBundleValue, which falls back to a default. Build the request, add
 * extras, then call start().
 */
package com.velviria.almanac.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * 页面跳转：携带的数据放在 Intent 中 key 为 intentValueKey 的 Bundle 里，由目标页的 getBundleValue 读取
 */
object ActivityRouter {

    /**
     * The receiving screen must read this exact key to find the nested Bundle of extras.
     */
    const val INTENT_VALUE_KEY = "intentValueKey"

    /**
     * Exposes RouterBuilder as a static field, so Java callers can reach its overloads.
     */
    @JvmField
    val builder = RouterBuilder

    @JvmStatic
    fun route(context: Context?, target: Class<*>): RouteRequest = RouterBuilder.route(context, target)

    @JvmStatic
    fun route(context: Context?, className: String): RouteRequest = RouterBuilder.routeByName(context, className)

    object RouterBuilder {

        /**
         * @param requestCode 请求ID，不小于 0 且从 Activity 跳转时以 startActivityForResult 打开
         * @param flags       跳转标志，-1 为不加
         */
        @JvmStatic
        @JvmOverloads
        fun route(context: Context?, target: Class<*>, requestCode: Int = -1, flags: Int = -1): RouteRequest =
            RouteRequest(context, target.name, requestCode, flags)

        @JvmStatic
        @JvmOverloads
        fun routeByName(context: Context?, className: String, requestCode: Int = -1, flags: Int = -1): RouteRequest =
            RouteRequest(context, className, requestCode, flags)

        /** bundle 为 null、没有该 key 或与 defaultValue 类型不符时返回 defaultValue */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun <T> getBundleValue(bundle: Bundle?, key: String, defaultValue: T): T {
            val value = bundle?.get(key) ?: return defaultValue
            // javaObjectType lets a primitive default match a boxed value, so a default of 0
            // accepts a stored Integer 5. A stored "5" String would not match, so the default 0 is
            // returned. With a null default no check can be made, and the stored value is cast and
            // returned unchecked.
            return if (defaultValue == null || defaultValue!!::class.javaObjectType.isInstance(value)) value as T else defaultValue
        }
    }

    class RouteRequest(
        private val context: Context?,
        private val className: String,
        private val requestCode: Int,
        private val flags: Int
    ) {
        private val values = Bundle()

        fun putExtra(key: String, value: Any?): RouteRequest {
            // bundleOf puts each value with its type-specific setter; a value of a type a Bundle
            // cannot hold makes bundleOf throw IllegalArgumentException.
            values.putAll(bundleOf(key to value))
            return this
        }

        /** context 为 null 时不跳转 */
        fun start() {
            val context = context ?: return
            val intent = Intent().setClassName(context, className).putExtra(INTENT_VALUE_KEY, values)
            if (flags != -1) intent.addFlags(flags)
            // Starting an activity from a context that is not an Activity needs a new task, or the
            // platform refuses to start it.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A request code of 0 or more is only honoured from an Activity; from any other
            // context it is ignored and a plain startActivity is made.
            if (requestCode >= 0 && context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
