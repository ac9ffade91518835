/*
 * Holds one lazily created player for the whole process; loadSound hands the path straight to
 * MediaPlayerUtil.play.
 */
package app.widget

import com.velviria.almanac.util.MediaPlayerUtil

/**
 * 木鱼小组件的敲击声：一个播放器播放已下载的音色文件
 */
class SoundPlayer private constructor() {

    private val player = MediaPlayerUtil()

    fun loadSound(path: String?) {
        player.play(null, path)
    }

    companion object {
        /**
         * This player is the SoundPlayer itself, not the MediaPlayerUtil field of the same name.
         */
        private val player by lazy { SoundPlayer() }

        @JvmStatic
        fun getInstance() = player
    }
}
