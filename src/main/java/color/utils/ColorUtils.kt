/*
 * Formats a color int as a "#AARRGGBB" hex string, and checks or parses "#RRGGBB" and "#AARRGGBB"
 * strings. parseColor runs isValidColor first, so only strings that pass reach Color.parseColor.
 * Anything else, including names such as "red", returns null instead.
 */
package color.utils

import android.graphics.Color

import java.lang.Integer
import java.lang.StringBuffer
import java.util.Locale

object ColorUtils {

    /**
     * 转换为十六进制的颜色值
     *
     * @param color     原始颜色值
     * @param alpha 透明度 0-255
     * @param upper 是否为大写格式
     * @return 有井号的 Hex 颜色值
     */
    fun toHex(color: Int, alpha: Int = 255, upper: Boolean = true): String {
        val sb = StringBuffer()
        // 获取RGB单色值
        var r = Integer.toHexString(Color.red(color))
        var g = Integer.toHexString(Color.green(color))
        var b = Integer.toHexString(Color.blue(color))
        var a = Integer.toHexString(alpha)
        // 转成两位16进制，不够两位，前面加0
        if (r.length == 1) r = "0$r"
        if (g.length == 1) g = "0$g"
        if (b.length == 1) b = "0$b"
        if (a.length == 1) a = "0$a"
        sb.append("#")
        if (upper) {
            sb.append(a.uppercase(Locale.ROOT))
            sb.append(r.uppercase(Locale.ROOT))
            sb.append(g.uppercase(Locale.ROOT))
            sb.append(b.uppercase(Locale.ROOT))
        } else {
            sb.append(a)
            sb.append(r)
            sb.append(g)
            sb.append(b)
        }
        return sb.toString()
    }

    fun parseColor(hex: String): Int? {
        return if (isValidColor(hex))
            Color.parseColor(hex)
        else
            null
    }

    fun isValidColor(color: String): Boolean {
        if (!color.startsWith("#")) {
            return false
        }

        // The cheap length check rejects most bad input before the regex is built.
        if (color.length != 7 && color.length != 9) {
            return false
        }

        val pattern = "(#[0-9a-fA-F]{6})|(#[0-9a-fA-F]{8})"
        val regex = Regex(pattern)

        // matches() requires the whole string to match, so trailing characters fail.
        return regex.matches(color)
    }
}
