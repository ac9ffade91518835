package com.velviria.almanac.base.bean

/**
 *    Des: 接口返回的Json数据中的BannerBean数据Bean
 */
data class Banner(
    /**
     * 图片地址
     */
    val imageUrl: String,
    val content: String,
)
