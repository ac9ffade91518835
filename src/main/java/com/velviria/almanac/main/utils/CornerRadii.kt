/*
 * Holds a shared radius plus four corner radii that start as NaN. resolveCorner gives a corner its
 * own value or falls back to the shared radius.
 */
package com.velviria.almanac.main.utils

class CornerRadii {
    var radius: Float = 0f
    var topLeft: Float
    var topRight: Float
    var bottomLeft: Float
    var bottomRight: Float

    init {
        topLeft = Float.NaN
        topRight = Float.NaN
        bottomLeft = Float.NaN
        bottomRight = Float.NaN
    }

    /**
     * 非负时返回该值，否则返回 radius
     */
    fun resolveCorner(value: Float): Float {
        // NaN >= 0f is false, so an unset corner returns radius; 4f returns 4f, and -1f returns
        // radius.
        return if (value >= 0f) value else radius
    }
}
