package com.velviria.almanac.feature.garratix.bean

import java.io.Serializable

/**
 * 灵签详情
 */
data class GarraTixDetails(
    val title: String? = null,//灵签标题
    val type: String? = null, //灵签类型
    val allusion: String? = null,  //签语典故
    val analysisText: List<String>? = null, //签语详解
    val name: String? = null, //签主简介
    val num: String? = null, //灵签号码，数字
    val poem: List<String>? = null, //四句灵签诗
    val property: String? = null, //签主解释语
    val sentence: String? = null,  //判词
    val pay_point_id: String? = null,     //支付点ID
    val vip_price_product_id: String? = null,      //vip支付时对应的产品id
    val service_id: String? = null    //统计id
) : Serializable
