/*
 * Wraps a reassignable, nullable list of integers named yearList, and the class declares nothing
 * else.
 */
package com.velviria.almanac.base.bean

data class ShengXiaoYear(var yearList: List<Int>?)
