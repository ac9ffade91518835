/*
 * Manages notification sounds. The chosen voice for each type is stored as JSON in the key-value
 * store under NOTIFY_VOICE plus the type. The list of choices is parsed from a JSON asset, and
 * sound files are addressed under filesDir/sounds. Reads never throw on bad data; they fall back
 * to a built-in default voice or an empty list.
 */
package com.velviria.almanac.main.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.ext.toJsonString
import com.velviria.almanac.main.R
import com.velviria.almanac.main.data.NotifyVoice
import com.velviria.almanac.util.AssetTextReader
import com.velviria.almanac.util.MmkvStore as CalendarPreferences
import java.io.File

object NotifyVoiceManager {
    private val REMIND_SOUNDS_FILE_NAME = "remind_sounds.json"
    private const val NOTIFY_VOICE = "key_voice_notify_type_"

    /**
     * 获取声音文件
     */
    fun getSoundFile(context: Context, index: Int): File {
        val filePath = context.filesDir.absolutePath + "/sounds/"
        val file = File(filePath);
        if (!file.exists()) {
            file.mkdirs()
        }
        // For index 2 this is filesDir/sounds/sound_2.mp3; only the directory is created, not the
        // file.
        return File(filePath, "sound_$index.mp3")
    }


    /**
     * 获取通知声音
     */
    fun getNotifyVoice(context: Context, type: Int?): NotifyVoice {
        val voiceNames = context.resources.getStringArray(R.array.notify_voices)
        val default = NotifyVoice(
            id = 0,
            name = voiceNames[0],
            url = "https://cdn.example/audio/43ca0fcaa23c953abce38f92b4ee4922.mp3",
            file = "assets://default.aac"
        )
        // A null type makes the key suffix the text null, so a null type and each number have
        // separate slots.
        val json: String? = CalendarPreferences.getString(NOTIFY_VOICE + type, "")
        if (json.isNullOrBlank()) {
            return default
        }
        // Malformed JSON throws and becomes null, and a JSON null literal also parses to null;
        // both end at default.
        return try {
            val type = NotifyVoiceType().type
            Gson().fromJson<NotifyVoice>(json, type)
        } catch (e: Exception) {
            null
        } ?: default

    }

    /**
     * 获取通知声音列表
     */
    fun getNotifyVoices(context: Context): List<NotifyVoice> {
        val result = AssetTextReader.readAssetText(context, REMIND_SOUNDS_FILE_NAME)
        // A missing or empty asset, or a parse failure, yields an empty mutable list instead of
        // null.
        return if (result.isNullOrEmpty()) {
            null
        } else {
            try {
                val type = NotifyVoiceListType().type
                Gson().fromJson<List<NotifyVoice>>(result, type)
            } catch (e: Exception) {
                null
            }
        } ?: arrayListOf()
    }

    /**
     * 保存通知声音
     */
    fun saveNotifyVoice(type: Int?, voice: NotifyVoice?) {
        // A null voice stores an empty string, which getNotifyVoice treats as unset and answers
        // with the default.
        CalendarPreferences.putString(NOTIFY_VOICE + type, voice?.toJsonString() ?: "")
    }


    /**
     * TypeToken subclasses keep the generic types at runtime so Gson can build NotifyVoice and
     * List<NotifyVoice>.
     */
    class NotifyVoiceType : TypeToken<NotifyVoice>()
    class NotifyVoiceListType : TypeToken<List<NotifyVoice>>()
}
