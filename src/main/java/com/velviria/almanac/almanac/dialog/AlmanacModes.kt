package com.velviria.almanac.almanac.dialog

import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.R
import com.velviria.almanac.expansion.ToastUtils

// 创建模式的Drawable ： state中的selected：设置为true时选中，为false时非选中
fun createModes() = listOf(
    ModeData(
        mode = AlmanacMode.TraditionalMode,
        drawable = ToastUtils.createStateDrawable(R.mipmap.almanac_mode_traditional_normal, R.mipmap.almanac_mode_traditional_selected)
    ),
    ModeData(
        mode = AlmanacMode.BigMode,
        drawable = ToastUtils.createStateDrawable(R.mipmap.almanac_mode_big_normal, R.mipmap.almanac_mode_big_selected)
    ),
    ModeData(
        mode = AlmanacMode.DetailedMode,
        drawable = ToastUtils.createStateDrawable(R.mipmap.almanac_mode_detailed_normal, R.mipmap.almanac_mode_detailed_selected)
    ),
    ModeData(
        mode = AlmanacMode.QuickMode,
        drawable = ToastUtils.createStateDrawable(R.mipmap.almanac_mode_quick_normal, R.mipmap.almanac_mode_quick_selected)
    ),
)
