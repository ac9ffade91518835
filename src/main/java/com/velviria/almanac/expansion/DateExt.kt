/*
 * Date formatting and parsing helpers, plus Calendar day and month boundaries. All use
 * SimpleDateFormat with the default locale and time zone. Each call creates its own formatter, so
 * no formatter instance is shared between calls.
 */
package com.velviria.almanac.expansion

import app.calendar.CalendarUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**
 * The Long is epoch milliseconds, turned into a Date and formatted in the default time zone.
 */
fun Long.formatDate(pattern: String = "yyyy-MM-dd"): String = Date(this).formatDate(pattern)

fun Calendar.formatDate(pattern: String): String = time.formatDate(pattern)

@JvmName("formatMillis")
fun formatDate(millis: Long, pattern: String): String = millis.formatDate(pattern)

/**
 * @param millis 毫秒
 */
fun formatTime(millis: Long, pattern: String): String = millis.formatDate(pattern)

/**
 * 解析失败为 null
 */
fun String.parseDate(pattern: String): Date? = try {
    // Only ParseException becomes null; an invalid pattern still throws IllegalArgumentException.
    // parse reads from the start of the text and ignores any trailing characters.
    SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
} catch (e: ParseException) {
    null
}

@JvmName("parseDateOf")
fun parseDate(text: String?, pattern: String): Date? = text?.parseDate(pattern)

fun String.parseDateTime(pattern: String): Calendar? = parseDate(pattern)?.let { date ->
    Calendar.getInstance().apply { time = date }
}

/**
 * 当天零点（改的是本身）
 */
fun Calendar.normalize(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * 当天零点（副本）
 */
fun Calendar.startOfDay(): Calendar = (clone() as Calendar).normalize()

/**
 * 当月一号零点（副本）
 */
fun Calendar.startOfMonth(): Calendar = startOfDay().apply { set(Calendar.DAY_OF_MONTH, 1) }

fun Calendar.isBefore(other: Calendar): Boolean = CalendarUtils.isBefore(this, other)
