/*
 * Holds nullable picture fields, each null at first, whose setters are private, so outside code
 * can only read them.
 */
package com.velviria.almanac.base.bean

/**
 * 图片
 */
class HuangLiPicture {
    var festival: String? = null
        private set

    /**
     * 图片地址
     */
    var image_url: String? = null
        private set

    /**
     * 跳转地址
     */
    var jump_url: String? = null
        private set

    var map_id: String? = null
        private set

    /**
     * 时间
     */
    var time: String? = null
        private set
}
