/*
 * Wraps the default MMKV instance with typed getters and setters; init must run before any other
 * call, since each call fetches the default instance. Every setter alias ends in put.
 */
package com.velviria.almanac.util

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MmkvStore {
    fun getLong(key: String, defaultValue: Long) = getDefaultMmkv().decodeLong(key, defaultValue)

    fun getDefaultMmkv(): MMKV {
        return MMKV.defaultMMKV()
    }

    /**
     * Unlike the one-argument overload, this returns the given default for an absent key.
     */
    fun getString(key: String, default: String): String {
        return getDefaultMmkv().decodeString(key, default)
    }

    /**
     * Only Boolean, String, Int, Float, Double, Parcelable, Long and ByteArray values are written;
     * a null or any other type matches no branch and leaves the stored value unchanged.
     */
    fun <T> put(key: String, value: T?) {
        when (value) {
            is Boolean -> getDefaultMmkv().encode(key, value)
            is String -> getDefaultMmkv().encode(key, value)
            is Int -> getDefaultMmkv().encode(key, value)
            is Float -> getDefaultMmkv().encode(key, value)
            is Double -> getDefaultMmkv().encode(key, value)
            is Parcelable -> getDefaultMmkv().encode(key, value)
            is Long -> getDefaultMmkv().encode(key, value)
            is ByteArray -> getDefaultMmkv().encode(key, value)
        }
    }

    @JvmStatic
    fun init(context: Context) {
        MMKV.initialize(context)
    }

    @JvmStatic
    fun getString(key: String): String? = getDefaultMmkv().decodeString(key, null)

    /**
     * Java callers may omit the default, which is false.
     */
    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = getDefaultMmkv().decodeBool(key, defaultValue)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = getDefaultMmkv().decodeInt(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun setString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = put(key, value)

    @JvmStatic
    fun saveSwitch(key: String, value: Boolean) = put(key, value)

    @JvmStatic
    fun <T> set(key: String, value: T?) = put(key, value)

    @JvmStatic
    fun <T> putValue(key: String, value: T?) = put(key, value)

    @JvmStatic
    fun remove(key: String) {
        getDefaultMmkv().removeValueForKey(key)
    }
}
