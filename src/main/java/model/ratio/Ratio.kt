/*
 * Open float holder; getSort returns the value itself as sort key.
 */
package model.ratio

open class Ratio(val value: Float) {
    fun getSort(): Float = value
}
