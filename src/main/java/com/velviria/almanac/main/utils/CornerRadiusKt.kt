/*
 * Extension helpers that set a GradientDrawable's corner radii from five values and return the
 * CornerRadii holder describing them. The holder is filled first, then turned into the eight-value
 * array the drawable uses.
 */
package com.velviria.almanac.main.utils

import android.graphics.drawable.GradientDrawable

fun GradientDrawable.applyCornerRadii(
    radius: Float,
    topLeft: Float,
    topRight: Float,
    bottomLeft: Float,
    bottomRight: Float
): CornerRadii {

    val cornerRadii = CornerRadii().also {
        it.radius = radius
        it.topLeft = topLeft
        it.topRight = topRight
        it.bottomLeft = bottomLeft
        it.bottomRight = bottomRight
    }

    // The array is built from the filled holder and assigned to the drawable, not the holder:
    // inside run, this@applyCornerRadii still refers to the GradientDrawable receiver. The radius
    // field is stored on the holder but is not part of the array.
    cornerRadii.toCornerRadiusArray().let {
        cornerRadii.run { this@applyCornerRadii.cornerRadii = it }
    }

    return cornerRadii
}

fun CornerRadii.toCornerRadiusArray(): FloatArray {

    // GradientDrawable expects x and y radius pairs in the order top-left, top-right,
    // bottom-right, bottom-left, so each resolved corner value is written twice, once for x and
    // once for y.
    return floatArrayOf(
        resolveCorner(topLeft), resolveCorner(topLeft),
        resolveCorner(topRight), resolveCorner(topRight),
        resolveCorner(bottomRight), resolveCorner(bottomRight),
        resolveCorner(bottomLeft), resolveCorner(bottomLeft)
    )
}
