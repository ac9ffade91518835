/*
 * Names ten festival categories, each carrying its display text, a status code from "0" to "9" and
 * a flag string. getFestivalTypeForStatus and getFestivalTypeForText map a stored code or label
 * back to a constant. getFestivalTypeColor picks a display colour for each category.
 */
package com.velviria.almanac.base.bean

import android.graphics.Color

/**
 * 分类
 *   0	我的节日订阅、
 *   1	初一十五、
 *   2	传统节日、
 *   3	斋日、
 *   4	二十四节气、
 *   5	神佛诞辰、
 *   6	国际节日、
 *   7	麒麟日
 *   8	凤凰日
 *   9	国内节日
 */
enum class FestivalType(val text: String, val status: String, val flag: String) {
    /**
     * Status "0" has no case of its own in getFestivalTypeForStatus and reaches MySubscribed only
     * through the else branch.
     */
    MySubscribed("我的节日订阅", "0", "festival_my_subscribed"),
    ChuYiShiWu("初一十五", "1", "festival_chuyishiwu"),
    ChuanTong("传统节日", "2", "festival_chuantong"),
    FastDay("斋日", "3", "festival_fastday"),
    JieQi("二十四节气", "4", "festival_jieqi"),
    QianQiu("神佛诞辰", "5", "festival_qianqiudanchen"),
    GuoJI("国际节日", "6", "festival_guoji"),
    QinLin("麒麟日", "7", "festival_kirin"),
    FengHuang("凤凰日", "8", "festival_phoenix"),
    Native("国内节日", "9", "festival_native");
}

/**
 * Only five categories get a colour of their own; the other five and a null argument all get
 * #F77C2F.
 */
fun getFestivalTypeColor(festivalType: FestivalType?): Int {
    return when (festivalType) {
        FestivalType.JieQi -> {
            Color.parseColor("#4FAEAB")
        }
        FestivalType.FastDay -> {
            Color.parseColor("#D55232")
        }
        FestivalType.ChuanTong -> {
            Color.parseColor("#F9B145")
        }
        FestivalType.ChuYiShiWu -> {
            Color.parseColor("#557BD4")
        }
        FestivalType.GuoJI -> {
            Color.parseColor("#439B5F")
        }
        else -> Color.parseColor("#F77C2F")
    }
}

/**
 * This never returns null. Any status outside "1" to "9", including "0", null or "12", falls back
 * to MySubscribed; for example, "7" gives QinLin.
 */
fun getFestivalTypeForStatus(status: String?): FestivalType {
    return when (status) {
        FestivalType.ChuYiShiWu.status -> {
            FestivalType.ChuYiShiWu
        }
        FestivalType.ChuanTong.status -> {
            FestivalType.ChuanTong
        }
        FestivalType.FastDay.status -> {
            FestivalType.FastDay
        }
        FestivalType.JieQi.status -> {
            FestivalType.JieQi
        }
        FestivalType.QianQiu.status -> {
            FestivalType.QianQiu
        }
        FestivalType.GuoJI.status -> {
            FestivalType.GuoJI
        }
        FestivalType.QinLin.status -> {
            FestivalType.QinLin
        }
        FestivalType.FengHuang.status -> {
            FestivalType.FengHuang
        }
        FestivalType.Native.status -> {
            FestivalType.Native
        }
        else -> FestivalType.MySubscribed
    }
}

/**
 * Matches the exact display text of all ten constants. Unlike getFestivalTypeForStatus, an unknown
 * or null text returns null rather than MySubscribed.
 */
fun getFestivalTypeForText(text: String?): FestivalType? {
    return when (text) {
        FestivalType.MySubscribed.text -> {
            FestivalType.MySubscribed
        }
        FestivalType.ChuYiShiWu.text -> {
            FestivalType.ChuYiShiWu
        }
        FestivalType.ChuanTong.text -> {
            FestivalType.ChuanTong
        }
        FestivalType.FastDay.text -> {
            FestivalType.FastDay
        }
        FestivalType.JieQi.text -> {
            FestivalType.JieQi
        }
        FestivalType.QianQiu.text -> {
            FestivalType.QianQiu
        }
        FestivalType.GuoJI.text -> {
            FestivalType.GuoJI
        }
        FestivalType.QinLin.text -> {
            FestivalType.QinLin
        }
        FestivalType.FengHuang.text -> {
            FestivalType.FengHuang
        }
        FestivalType.Native.text -> {
            FestivalType.Native
        }
        else -> null
    }
}
