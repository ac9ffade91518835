package com.velviria.almanac.feature.garratix.bean

import java.io.Serializable

/**
 * 求签神明：签号范围为 min 至 max
 */
data class GarraTixDetailX(
    val id: String? = null,
    val product_id: String? = null,
    val biao_ti: String? = null, //标题
    val shen_xiang: String? = null, //神像图片
    val bg_head: String? = null, //页头背景
    val bg_foot: String? = null, //页脚背景
    val tong: String? = null, //签筒
    val hua: String? = null, //供花
    val xiang: String? = null, //香炉
    val gong_pin: String? = null, //供品
    val min: Int? = null,
    val max: Int? = null,
    var parentType: String? = null //所在分组名
) : Serializable
