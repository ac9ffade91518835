/*
 * Inserts an empty JPEG row into the shared external image collection and returns its content Uri.
 */
package media

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import com.velviria.almanac.utils.Utils

/**
 * 相册图片文件
 */
object MediaFileHelper {

    /**
     * A new JPEG entry in the gallery, or null when MediaStore gives none.
     */
    @JvmStatic
    fun createImageUri(): Uri? {
        val values = ContentValues().apply {
            // The name is the clock reading in milliseconds, so 1234 ms gives 1234.jpg, and two
            // calls in the same millisecond get the same display name.
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        return Utils.getAppContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }
}
