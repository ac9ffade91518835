/*
 * Turns a Base64 string into a Bitmap and accepts input with or without a data-URI header. It
 * returns null instead of throwing when the input is null or cannot be decoded.
 */
package oms.mmc.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object BitmapDecoder {

    fun decodeBitmap(base64: String?): Bitmap? {
        return decodeBase64Bitmap(base64)
    }

    private fun decodeBase64Bitmap(base64: String?): Bitmap? {
        base64 ?: return null
        return try {
            val isPrefix = base64.startsWith("data:image/")
            if (isPrefix) {
                // For input like "data:image/png;base64,XXX", only the text after the first comma
                // is decoded.
                val decode = Base64.decode(base64.split(",")[1], Base64.DEFAULT)
                BitmapFactory.decodeByteArray(decode, 0, decode.size)
            } else {
                val decode = Base64.decode(base64, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(decode, 0, decode.size)
            }
        } catch (e: Exception) {
            null
        }
    }

}
