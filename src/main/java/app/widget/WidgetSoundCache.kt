/*
 * Gives each sound id a fixed file under the app's files directory and stores a path string per id
 * in MmkvStore.
 */
package app.widget

import android.content.Context
import com.velviria.almanac.util.MmkvStore
import java.io.File

/**
 * 木鱼小组件音色的本地缓存：下载的文件放在 files/widget_sound 下，路径按音色 id 记下
 */
object WidgetSoundCache {

    private const val KEY_SOUND_PATH = "widget_sound_path_"

    fun getSoundFile(context: Context, id: Int): File =
        File(File(context.filesDir, "widget_sound").apply { mkdirs() }, "sound_$id")

    fun saveSoundPath(id: Int, path: String) {
        // The key is the prefix plus the id, e.g. widget_sound_path_3.
        MmkvStore.putString(KEY_SOUND_PATH + id, path)
    }

    fun getSavedSoundPath(id: Int): String? = MmkvStore.getString(KEY_SOUND_PATH + id)
}
