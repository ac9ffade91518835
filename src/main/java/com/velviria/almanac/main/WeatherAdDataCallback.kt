/*
 * Handles ad data for the weather notification: it refills the shared list with ads from entries
 * flagged weather_notification, saves the list, then shows the weather notifications.
 */
package com.velviria.almanac.main

import app.notification.NotificationHelper
import com.velviria.almanac.util.AdUtil
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.repository.dto.model.AdDataModel

/**
 * 天气广告 数据处理
 *
 * @param pageListData 天气通知广告列表
 * @param activity 首页
 */
internal class WeatherAdDataCallback(private val pageListData: ArrayList<AdContentModel>, private val activity: HomeActivity) : (AdDataModel?) -> Unit {
    override fun invoke(result: AdDataModel?) {
        // The list is cleared first, so a null result or no matching entry saves an empty list.
        pageListData.clear()
        result?.data?.forEach {
            if (it.flag == "weather_notification" && it.adList != null) {
                pageListData.addAll(it.adList!!)
            }
        }

        // Saving comes before showing the notifications.
        AdUtil.saveWeatherAds(pageListData)
        NotificationHelper.showWeatherNotifications(activity, true)
    }
}
