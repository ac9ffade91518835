/*
 * Defines the luck categories, each pairing a label string resource, an integer tips value and a
 * display color parsed from hex once when the enum loads.
 */
package com.velviria.almanac.modelnterface.module.feature_module.type

import android.graphics.Color

import com.velviria.almanac.modelnterface.R

/**
 * The tips values run 0 to 4 in declaration order, so each equals its constant's ordinal.
 */
enum class LuckType(val text: Int, val tips: Int, val color: Int) {
    CaiFuDirection(R.string.luck_money_direction,
            0, Color.parseColor("#E04F4C")),   //财富
    COLOR(R.string.luck_color,
            1, Color.parseColor("#6A54DF")),    //颜色
    NUMBER(R.string.luck_number,
            2, Color.parseColor("#557BD4")),    //数字
    TaoHuaDirection(R.string.luck_taohua_direction,
            3, Color.parseColor("#FF5E9A")),    //桃花
    FOOD(R.string.luck_food,
            4, Color.parseColor("#E9AA6B"))          //利食
}
