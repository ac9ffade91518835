/*
 * Attaches a suppressed throwable to its cause, natively on API 19 or higher, otherwise through
 * the base handler.
 */
package app.exception

import exception.ThrowableHandler

open class ThrowableSuppressor : ThrowableHandler() {

    private object BuildVersion {

        val sdkInt = try {
            val sdk = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
            (sdk as? Int).takeIf { it != null && it > 0 }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * SDK_INT is read by reflection; if it can't be read or isn't positive, the level counts as
     * high enough.
     */
    private fun isApiAtLeast(api: Int): Boolean = BuildVersion.sdkInt?.let { it >= api } ?: true

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isApiAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
