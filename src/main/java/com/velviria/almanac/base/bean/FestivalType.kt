package com.velviria.almanac.base.bean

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
     * status carries the category code from the class comment as a string, from "0" to "9". flag
     * is a separate string key. Changing either value breaks matching against stored or remote
     * data.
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
