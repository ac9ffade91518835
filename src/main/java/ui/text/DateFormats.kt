/*
 * Formats epoch-millisecond Longs and Dates with a caller-given pattern under Locale.CHINA; each
 * call builds its own SimpleDateFormat, so no formatter is shared.
 */
package ui.text

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 格式化时间戳
 */
fun Long.formatTime(format: String): String {
    // An invalid pattern makes the SimpleDateFormat constructor throw, and nothing here catches
    // it.
    val formatter = SimpleDateFormat(format, Locale.CHINA)
    return formatter.format(Date(this))
}

/**
 * 格式化 Date
 */
fun Date.formatDate(format: String): String {
    val formatter = SimpleDateFormat(format, Locale.CHINA)
    return formatter.format(this)
}
