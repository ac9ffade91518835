package urls

import android.content.Context

/**
 * Click hook of the almanac cards; the app ties no work to a card click beyond its own handler.
 */
object BitmapUtils {
    @JvmStatic
    fun onClick(context: Context) {
    }
}
