/*
 * Pairs an almanac mode with its selectable state drawable.
 */
package com.velviria.almanac.almanac.dialog

import android.graphics.drawable.Drawable
import com.velviria.almanac.almanac.AlmanacMode

data class ModeData(
    val mode: AlmanacMode,
    val drawable: Drawable
)
