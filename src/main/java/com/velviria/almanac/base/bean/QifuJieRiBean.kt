package com.velviria.almanac.base.bean

/**
 * 祈福节日
 */
data class QifuJieRiBean(val chuyi: List<Chuyi>,
                         val fodan: List<Fodan>,
                         val jieqi: List<Jieqi>)
