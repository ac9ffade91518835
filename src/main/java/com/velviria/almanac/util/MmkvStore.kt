package com.velviria.almanac.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MmkvStore {
    /**
     * Every read and write goes through the default MMKV instance.
     */
    fun getLong(key: String, defaultValue: Long) = getDefaultMmkv().decodeLong(key, defaultValue)

    fun getDefaultMmkv(): MMKV {
        return MMKV.defaultMMKV()
    }

    fun getString(key: String, default: String): String {
        return getDefaultMmkv().decodeString(key, default)
    }

    /**
     * Writes only the listed types; null or any other type is silently ignored.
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
}
