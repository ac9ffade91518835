/*
 * Holds three optional strings; isEmpty is true only when every one of them is null or empty.
 */
package com.velviria.almanac.almanac.bean

data class Guaxiang(
        val gua_advice: String? = null,
        val gua_des: String? = null,
        val gua_title: String? = null
) {
    fun isEmpty(): Boolean {
        return gua_advice.isNullOrEmpty() && gua_des.isNullOrEmpty() && gua_title.isNullOrEmpty()
    }
    fun getTitle(isShowFull:Boolean): String? {
        // The short form removes every 卦 character from the title; a null title stays null.
        return if (isShowFull) gua_title else gua_title?.replace("卦","")
    }
}
