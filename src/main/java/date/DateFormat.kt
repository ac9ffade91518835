package date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 按给定格式（中文区域设置）格式化毫秒时间戳。 */
fun Long.formatMillis(pattern: String): String =
    SimpleDateFormat(pattern, Locale.CHINA).format(Date(this))

/** 按给定格式（中文区域设置）格式化日期。 */
fun Date.formatDate(pattern: String): String =
    SimpleDateFormat(pattern, Locale.CHINA).format(this)
