/*
 * Holds ten nullable text fields for one yearly reading, all null by default, and is Serializable
 * so it can travel as one object.
 */
package com.velviria.almanac.bean.constellation

import java.io.Serializable

/**
 * Emotion, career, wealth and health each have a matching Month field.
 */
data class ConstellationYearYunShi (
        val xingzuo: String? = null,
        val xingzuoTime: String? = null,
        val emotion: String? = null,
        val career: String? = null,
        val wealth: String? = null,
        val health: String? = null,
        val emotionMonth: String? = null,
        val careerMonth: String? = null,
        val wealthMonth: String? = null,
        val healthMonth: String? = null
) : Serializable
