/*
 * Captures a shared radius and four corner radii at construction. When invoked on a
 * GradientDrawable, it passes them unchanged to applyCornerRadii in the order radius, topLeft,
 * topRight, bottomLeft, bottomRight.
 */
package com.velviria.almanac.main.utils

import android.graphics.drawable.GradientDrawable

internal class WarpInWhiteShadow(
    private val radius: Float,
    private val topLeft: Float,
    private val topRight: Float,
    private val bottomLeft: Float,
    private val bottomRight: Float
) : (GradientDrawable) -> Unit {

    override fun invoke(
        rectangleShape: GradientDrawable,
    ) {
        rectangleShape.applyCornerRadii(
            radius,
            topLeft,
            topRight,
            bottomLeft,
            bottomRight
        )
    }
}
