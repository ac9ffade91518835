/*
 * Wraps a single integer type, so equality and hashing compare only that value.
 */
package com.velviria.almanac.base.bean

data class WidgetSaveEvent(var type:Int)
