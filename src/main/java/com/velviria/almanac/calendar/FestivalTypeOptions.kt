/*
 * Festival categories, each with a type code and a Chinese label; the codes differ from the
 * ordinals.
 */
package com.velviria.almanac.calendar

enum class FestivalTypeOptions(val type: Int, val text: String) {
    JieQi(5, "节气"),
    GuoNei(1, "国内"),
    ChuanTong(2, "传统"),
    Fo(4, "佛教"),
    Dao(3, "道教"),
    GuoJi(0, "国际"),
    ;
}
