/*
 * Pairs a string resource id with a drawable resource id for one menu entry.
 */
package com.velviria.almanac.base.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuBean(
    @StringRes val text: Int, @DrawableRes val icon: Int
)
