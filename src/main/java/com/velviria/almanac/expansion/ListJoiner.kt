/*
 * Converts lists to and from separator-joined strings, and finds values in arrays and
 * SparseArrays. Joining turns each element into text with toString before handing the list to the
 * ext join function.
 */
package com.velviria.almanac.expansion

import android.util.SparseArray

/**
 * 列表与分隔字符串之间的转换
 */
object ListJoiner {

    /**
     * A null list, or a null result from the ext join function, gives an empty string. Null
     * elements become the text null.
     */
    @JvmStatic
    fun join(list: List<*>?, separator: String): String =
        com.velviria.almanac.ext.join(list?.map { it.toString() }, separator) ?: ""

    @JvmStatic
    fun joinIntegers(list: List<Int>, separator: String): String = join(list, separator)

    @JvmStatic
    fun joinStrings(list: List<String>, separator: String): String = join(list, separator)

    /**
     * 按分隔符拆开；text 为 null 或空时为 null
     */
    @JvmStatic
    fun split(text: String?, separator: String): ArrayList<String>? = com.velviria.almanac.ext.split(text, separator)

    @JvmStatic
    fun containsText(text: String?, part: String): Boolean = text?.contains(part) ?: false

    /**
     * 值在数组中的下标，没有时为 -1
     */
    @JvmStatic
    fun indexOfValue(values: Array<String>, value: String?): Int = values.indexOf(value)

    /**
     * 值在 SparseArray 中的键，没有时为 -1
     */
    @JvmStatic
    fun indexOfValue(values: SparseArray<String>, value: String?): Int {
        // Scans in index order, which for a SparseArray is ascending key order. When a value
        // appears more than once, the smallest key is returned.
        for (i in 0 until values.size()) if (values.valueAt(i) == value) return values.keyAt(i)
        return -1
    }

    /**
     * 两个都为 null 也算相等
     */
    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = a == b
}
