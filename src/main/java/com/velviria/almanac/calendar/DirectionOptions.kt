/*
 * Four direction choices, each paired with its Chinese display label.
 */
package com.velviria.almanac.calendar

enum class DirectionOptions(val text: String) {
    XiShen("喜神"),
    CaiShen("财神"),
    GuiShen("贵神"),
    ShengMen("生门"),
    ;
}
