/*
 * Holds an album ID, an audio ID, a chapter number and a title, with private setters.
 */
package com.velviria.almanac.base.bean

class AudioSource {
    var album_id: String? = null //专辑ID
        private set
    var audio_id: String? = null //音频ID
        private set
    var number: String? = null //第几章
        private set
    var title: String? = null //标题
        private set

}
