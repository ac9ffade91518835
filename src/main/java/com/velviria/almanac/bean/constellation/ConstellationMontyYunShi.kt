package com.velviria.almanac.bean.constellation

import java.io.Serializable

/**
 * 星座月运
 */
data class ConstellationMontyYunShi(
    val xingzuo: String? = null,
    val xingzuoTime: String? = null,
    val yunShiTime: String? = null,
    val generalStar: Int = 0,// 总运
    val emotionStar: Int = 0,// 感情运
    val careerStar: Int = 0,// 事业运
    val wealthStar: Int = 0,// 财运
    val healthStar: Int = 0,// 健康运
    val general: String? = null,// 总运
    val emotion: String? = null,// 感情运
    val career: String? = null,// 事业运
    val wealth: String? = null,// 财运
    val health: String? = null,// 健康运
    val mascots: String? = null,
    val decompression: String? = null// 解压
) : Serializable
