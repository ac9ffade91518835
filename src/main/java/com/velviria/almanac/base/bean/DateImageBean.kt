/*
 * Holds one date's image data: resource URLs, decoded bitmaps, a jump action and holiday flags.
 */
package com.velviria.almanac.base.bean

import android.graphics.Bitmap

class DateImageBean {

    var background_img: String? = null
    var image_url: String? = null //水印相关的资源地址
        /**
         * Fields declared with a private setter can only be read from outside this class, while
         * the background and bitmap fields stay writable.
         */
        private set
    var background_img_isimaic: String? = null //水印相关的资源地址
    var jump_data: DateJumpAction? = null
        private set
    var bitmap: Bitmap? = null
    var bgBitmap:Bitmap? = null
    var time: String? = null//当前图片对应的日期
        private set
    var is_transfer: Int = 0//是否为调休
        private set
    var is_holiday: Int = 0//是否为节假日
        private set
    var festival: String? = null
        private set
}
