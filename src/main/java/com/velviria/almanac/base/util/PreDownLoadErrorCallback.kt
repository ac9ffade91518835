/*
 * Supplies a shared exception callback that ignores every exception passed to it.
 */
package com.velviria.almanac.base.util

internal object PreDownLoadErrorCallback : (Exception) -> Unit {
    override fun invoke(exception: Exception) {}
}
