package util

import numeral.ChineseNumeralFormatter

/** 数字转中文，如 12 为 十二 */
fun Int.toChinese(): String = ChineseNumeralFormatter.toChineseNumeral(this)
