package com.velviria.almanac.bean.constellation

import java.io.Serializable

/**
 * Description:星座
 */
data class ConstellationData(
        val todayYunShi: ConstellationDayYunShi? = null,
        val tomorrowYunShi: ConstellationDayYunShi? = null,
        val weeklyYunShi: ConstellationWeekYunShi? = null,
        val monthlyYunShi: ConstellationMontyYunShi? = null,
        val yearlyYunShi: ConstellationYearYunShi? = null
) : Serializable
