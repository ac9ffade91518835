/*
 * Reads ad settings and the qifu_today card through OnlineParams on every call, caching nothing.
 * Instances come only from the single config object, because the constructor is private.
 */
package com.velviria.almanac.util

import app.sdk.OnlineParams
import com.google.gson.Gson
import com.velviria.almanac.base.bean.QifuCardBean

/**
 * 广告的在线配置：开屏广告方式、广告单元id、是否展示广告数据、今日祈福台
 */
class AdConfig2 private constructor() {

    /**
     * 开屏广告方式："1" 开屏广告，"2" 全屏广告，其他值不请求广告
     */
    fun getAdMode(defaultMode: String): String = OnlineParams.getInstance().getParam("ad_mode", defaultMode)

    /**
     * 广告位的广告单元id，未配置时为广告位名字本身
     */
    fun getAdUnitId(name: String): String = OnlineParams.getInstance().getParam(name, name)

    /**
     * isShowADData uses Kotlin's toBoolean, so "true" in any letter case gives true and every
     * other value gives false. getQifuToday builds a new Gson on each call, and an empty value
     * parses to null.
     */
    companion object {
        @JvmStatic
        val config = AdConfig2()

        /**
         * 是否展示广告数据，配置值为"true"时展示
         */
        @JvmStatic
        fun isShowADData(defaultValue: String): Boolean =
            OnlineParams.getInstance().getParam("is_show_ad_data", defaultValue).toBoolean()

        /**
         * 今日祈福台卡片，未配置或配置有误时为null
         */
        @JvmStatic
        fun getQifuToday(): QifuCardBean? =
            runCatching { Gson().fromJson(OnlineParams.getInstance().getParam("qifu_today", ""), QifuCardBean::class.java) }.getOrNull()
    }
}
