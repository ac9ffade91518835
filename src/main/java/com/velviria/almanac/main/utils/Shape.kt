/*
 * Four shape kinds, with ordinals 0 to 3 in the order declared.
 */
package com.velviria.almanac.main.utils

enum class Shape {
    RECTANGLE, OVAL, LINE, RING
}
