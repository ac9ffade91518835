/*
 * Click handler that ignores the clicked view and routes the ad data's contentType and content
 * through a new PushActionHandler, with the home activity as context.
 */
package com.velviria.almanac.main

import android.view.View
import app.push.PushActionHandler
import oms.mmc.repository.dto.model.BCData

/**
 * 悬浮广告点击处理
 *
 * @param data 广告数据
 */
internal class FloatAdClickHandler(private val activity: HomeActivity, private val data: BCData) : (View) -> Unit {
    override fun invoke(it: View) {
        PushActionHandler().routeAction(activity, data.contentType, data.content)
    }
}
