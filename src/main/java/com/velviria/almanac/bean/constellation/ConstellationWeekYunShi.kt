/*
 * Holds one weekly fortune reading for a star sign as an immutable value: a star rating per area
 * (overall, love, career, wealth, health), text for each area, best and worst days, and optional
 * lists of star values.
 */
package com.velviria.almanac.bean.constellation

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built from partial data; a missing text
 * field reads as null, but a missing star rating reads as 0, the same as a real zero. The
 * generated equals, hashCode and copy cover all properties. Java serialization also needs each
 * list's runtime value to be serializable.
 */
data class ConstellationWeekYunShi(
    val xingzuo: String? = null,          // 星座
    val xingzuoTime: String? = null,      // 星座日期
    val yunShiTime: String? = null,       // 当前周运势日期
    val generalStar: Int = 0,             // 综合评级星级
    val emotionStar: Int = 0,             // 爱情评级星级
    val careerStar: Int = 0,              // 事业评级星级
    val wealthStar: Int = 0,              // 财运评级星级
    val healthStar: Int = 0,              // 健康评级星级
    val summary: String? = null,          // 概述
    val bestTheme: String? = null,        // 本周最佳主题
    val worstTheme: String? = null,       // 本周最差主题
    val general: String? = null,          // 综合运势
    val singleEmotion: String? = null,    // 单身
    val marriedEmotion: String? = null,   // 已婚
    val emotion: String? = null,          // 爱情运势
    val career: String? = null,           // 事业运势
    val wealth: String? = null,           // 财运运势
    val health: String? = null,
    val generalSummary: String? = null,
    val comment: String? = null,          // 星象指引
    val generalBestDay: String? = null,
    val generalWorstDay: String? = null,
    val emotionBestDay: String? = null,
    val emotionWorstDay: String? = null,
    val careerBestDay: String? = null,
    val careerWorstDay: String? = null,
    val wealthBestDay: String? = null,
    val wealthWorstDay: String? = null,

    val generalStars: List<Int>? = null,
    val emotionStars: List<Int>? = null,
    val careerStars: List<Int>? = null,
    val wealthStars: List<Int>? = null,
    val healthStars: List<Int>? = null,
) : Serializable
