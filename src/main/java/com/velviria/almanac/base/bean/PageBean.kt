/*
 * Generic page result: optional Pager metadata plus a nullable list of T items.
 */
package com.velviria.almanac.base.bean

open class PageBean<T> {
    open val pager: Pager? = null
    open val list: List<T>? = null
}
