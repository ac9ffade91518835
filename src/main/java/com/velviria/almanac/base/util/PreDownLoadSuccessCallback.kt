/*
 * Supplies a shared stream callback that neither reads nor closes the stream it receives.
 */
package com.velviria.almanac.base.util

import java.io.InputStream

internal object PreDownLoadSuccessCallback : (InputStream) -> Unit {
    override fun invoke(inputStream: InputStream) {}
}
