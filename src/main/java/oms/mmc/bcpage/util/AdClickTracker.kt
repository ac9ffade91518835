/*
 * Builds click handlers for ad blocks and their content items, and reports each click to
 * EventTracker. A handler from createClickListener first asks the optional interceptor, then
 * routes by contentIndex to the block path or the content path. Both paths end in sendClickEvent,
 * which reports through trackClick and reportEvent and then runs the caller's callback. The object
 * keeps no state; every value comes from the arguments captured in the returned lambda.
 */
package oms.mmc.bcpage.util

import android.app.Activity
import android.text.TextUtils
import app.urls.EventTracker
import listener.AdClickHandler
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdClickModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * 广告点击跟踪工具类
 * 用于处理广告点击事件的追踪
 */
object AdClickTracker {

    
   /**
     * 发送自定义事件
     * 
     * @param customEventId 自定义事件ID
     * @param clickModel 广告点击数据模型（AdBlockModel 或 AdContentModel）
     */
    private fun trackClick( customEventId:String,clickModel: AdClickModel) {
        // An empty event id stops reporting here; a null trackPoint below also ends the method
        // without reporting.
        if (android.text.TextUtils.isEmpty(customEventId)) {
            return
        }

        // 获取trackPoint作为自定义事件参数
        val debugName = clickModel.trackPoint

        // 上报事件
        debugName?.let { reportEvent(it,customEventId) }
    }



    /**
     * 统一的事件上报方法
     * trackPoint 不为空时，上报 trackPoint 以及 "_" + trackPoint
     *
     * @param trackPoint 事件参数
     * @param pointId 事件ID
     */
    private fun reportEvent(trackPoint: String,pointId: String) {
        val length = trackPoint.length
        // An empty trackPoint reports nothing; a non-empty one produces two events under the same
        // pointId.
        if (length > 0) {
            // 上报事件
            EventTracker.trackEvent(pointId, trackPoint)

             // The second report passes the trackPoint with an underscore prefix, e.g. trackPoint
             // "banner1" is sent first as "banner1" and then as "_banner1".
             EventTracker.trackEventWithParams( pointId,
                null,"_" + trackPoint)
        }
    }


    /**
     * 创建通用的广告点击监听器
     * 
     * @param activity Activity
     * @param eventId 自定义事件ID
     * @param onAdClickInterceptor 广告点击拦截器，如果返回 true，表示拦截了点击事件，不再执行默认逻辑
     * @param clickCallback 自定义点击回调
     * @return AdClickHandler 点击监听器
     */
    @JvmStatic
    fun createClickListener(
        activity: Activity?,
        eventId:String,
        onAdClickInterceptor: ((AdBlockModel, Int, AdContentModel?) -> Boolean)?,
        clickCallback: ((Activity?, AdClickModel?) -> Unit)?,
    ): AdClickHandler {
        return AdClickHandler { block, contentIndex, adContentModel ->
            // 调用拦截器，如果拦截器返回 true，表示拦截了点击事件，不再执行默认逻辑
            if (onAdClickInterceptor?.invoke(block, contentIndex, adContentModel) == true) {
                // A true result skips both tracking and clickCallback; a null interceptor or a
                // false result falls through to the default handling.
                return@AdClickHandler
            }
            //后续点击处理
            if (contentIndex == -1) {
                // 点击的是AdBlockModel本身
                handleAdBlockClick(activity, eventId, block, clickCallback)
            } else {
                // 点击的是AdContentModel
                handleAdContentClick(activity, eventId, adContentModel, clickCallback)
            }
        }

    }

    /**
     * adContentModel can be null here; sendClickEvent then skips tracking but still invokes
     * clickCallback with null.
     */
    private fun handleAdContentClick(
        activity: Activity?,
        customEventId:String,
        adContentModel: AdContentModel?,
        clickCallback: ((Activity?, AdClickModel?) -> Unit)?,
    ) {
        // 发送自定义事件（广告点击追踪）
        sendClickEvent(activity, customEventId,adContentModel, clickCallback)
    }

    private fun handleAdBlockClick(
        activity: Activity?,
        customEventId:String,
        adBlockModel: AdBlockModel,
        clickCallback: ((Activity?, AdClickModel?) -> Unit)?,
    ) {
        // 发送自定义事件（广告点击追踪）
        sendClickEvent(activity, customEventId, adBlockModel, clickCallback)
    }

    /**
     * 统一的点击事件处理
     * 发送点击事件，并调用自定义点击回调（如果设置了）
     * 
     * @param activity Activity
     * @param clickModel AdBlockModel 或 AdContentModel
     */
    private fun sendClickEvent(activity: Activity?, customEventId:String,clickModel: AdClickModel?,clickCallback: ((Activity?, AdClickModel?) -> Unit)?) {

        // 发送自定义事件
        if (!TextUtils.isEmpty(customEventId) && clickModel != null) {
            trackClick(customEventId, clickModel)
        }
        // The callback runs even when tracking was skipped for an empty event id or a null model,
        // so it must accept a null AdClickModel.
        clickCallback?.invoke(activity, clickModel)
    }

}
