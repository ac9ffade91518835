/*
 * Mutable settings holding animalIndex, bgColor and textColor, each starting at zero and each
 * changeable in place.
 */
package com.velviria.almanac.base.bean

data class ShengXiaoWidgetConfig(
    var animalIndex: Int = 0,
    var bgColor: Int = 0,
    var textColor: Int = 0
)
