/*
 * Resource lookups through the application context from Utils.getApp, a builder for drawables that
 * change with the selected state, and word and label matching on strings.
 */
package com.velviria.almanac.expansion

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.velviria.almanac.utils.Utils

fun getStringArray(id: Int): Array<String> = Utils.getApp().resources.getStringArray(id)

fun Int.getStringArray4(): Array<String> = getStringArray(this)

fun Int.resString(): String = Utils.getApp().getString(this)

/**
 * 颜色或颜色选择器资源
 */
fun getColor(id: Int): ColorStateList? = ContextCompat.getColorStateList(Utils.getApp(), id)

/**
 * 选中时显示 selectedRes，否则 normalRes
 */
fun createStateListDrawable(normalRes: Int, selectedRes: Int): Drawable {
    val app = Utils.getApp()
    return StateListDrawable().apply {
        // The selected state is added before the empty catch-all state because StateListDrawable
        // uses the first entry that matches. In the reverse order the normal drawable would always
        // win.
        addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(app, selectedRes))
        addState(intArrayOf(), ContextCompat.getDrawable(app, normalRes))
    }
}

fun showToastRes(id: Int) {
    Toast.makeText(Utils.getApp(), id, Toast.LENGTH_SHORT).show()
}

fun toJson(value: Any?): String = Gson().toJson(value)

/**
 * 按“、”“,”与空白分词后是否含有 word
 */
fun String.containsWord(word: String?): Boolean =
    word != null && split('、', ',', '，', ' ', '#').any { it.trim() == word }

/**
 * Same test as containsWord. The text is split on the enumeration comma, ASCII and full-width
 * commas, spaces and #, and each piece is trimmed. For example, "red, blue" contains "blue" but
 * not "blu", and a null item gives false.
 */
fun String.containsItem(item: String?): Boolean = containsWord(item)

/**
 * 标签名相同（忽略首尾空白）
 */
fun String.isSameLabel(label: String?): Boolean = label != null && trim() == label.trim()
