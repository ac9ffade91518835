/*
 * Immutable value classes for the moon-phase reply. The lists may be null, and each Moon holds its
 * numbers as strings that the reader must parse.
 */
package com.velviria.almanac.base.bean

/**
 *    Des: 月相接口返回的数据：每个地点一组，每组为从今天起逐日的月出、月落与月相
 */
data class MoonFaceBean(
    val results: List<Result>?,
) {
    data class Result(
        val moon: List<Moon>?,
    )

    /**
     * phase 为月相周期中的位置（0 至 1，过 0.5 为下半月），fraction 为月面被照亮的比例
     */
    data class Moon(
        val date: String,
        val rise: String,
        val set: String,
        val fraction: String,
        val phase: String,
    )
}
