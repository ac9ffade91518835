/*
 * A singleton (GradientDrawable) -> Unit callback whose invoke makes no change to the drawable.
 */
package com.velviria.almanac.main.utils

import android.graphics.drawable.GradientDrawable

internal object RectangleGradientShape : (GradientDrawable) -> Unit {

    override fun invoke(
            gradientDrawable: GradientDrawable,
    ) {
    }
}
