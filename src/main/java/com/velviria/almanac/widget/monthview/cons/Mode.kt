/*
 * Declares two modes, NORMAL and HORSE, with no further state or behaviour.
 */
package com.velviria.almanac.widget.monthview.cons

enum class Mode {
    NORMAL,
    HORSE
}
