/*
 * Eight orientation constants; their ordinals follow this declaration order.
 */
package com.velviria.almanac.main.utils

enum class Orientation {
    TOP_BOTTOM,
    TR_BL,
    RIGHT_LEFT,
    BR_TL,
    BOTTOM_TOP,
    BL_TR,
    LEFT_RIGHT,
    TL_BR,
}
