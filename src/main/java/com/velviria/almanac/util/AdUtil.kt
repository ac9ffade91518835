/*
 * Keeps one process-wide list, and each save replaces its contents wholesale.
 */
package com.velviria.almanac.util

import oms.mmc.repository.dto.model.AdContentModel

/**
 * 天气通知广告：首页取回后存下，天气通知显示时读取
 */
object AdUtil {

    private val weatherAds = ArrayList<AdContentModel>()

    @JvmStatic
    fun saveWeatherAds(ads: List<AdContentModel>) {
        weatherAds.clear()
        weatherAds.addAll(ads)
    }

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    @JvmStatic
    fun getAdList(): ArrayList<AdContentModel> = ArrayList(weatherAds)
}
