/*
 * Loads pages of upcoming festivals of one type and toggles a festival's subscription through the
 * server, keeping AlcFestivalHelperActivity's subscription table in step. requestTraditionFestival
 * fetches a page off the main thread from a copy of mCalendar and stores the copy back when the
 * page arrives. It then marks each feast subscribed by its seconds_type key.
 * subscriptionOrCancelSubscription posts the add or cancel request; on success it updates the
 * activity's table, sends the local broadcast and tells the view which row changed. Results reach
 * the view from the UI coroutine.
 */
package com.velviria.almanac.almanac.presenter

import com.lzy.okgo.OkGo
import com.velviria.almanac.almanac.activity.AlcFestivalHelperActivity
import com.velviria.almanac.base.bean.SubscribedFestivalBean
import com.velviria.almanac.almanac.bean.SubscriptionOrCancelSubscriptionBean
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.NewFeast
import com.velviria.almanac.base.bean.getFestivalTypeForStatus
import com.velviria.almanac.ext.sendLocalBroadcast
import com.velviria.almanac.util.res.EventLogger
import com.velviria.almanac.utils.Utils
import almanac.festival.FestivalCalculator
import com.velviria.almanac.modelnterface.constant.FestivalUrls
import contract.FestivalView
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import java.util.Calendar

/**
 * 节日助手的节日列表：按类型往后分页取节日，订阅或取消订阅
 */
class FestivalPresenter : BaseSuperPresenter<FestivalView>() {

    // 下一页从这一天往后找
    private var mCalendar: Calendar = Calendar.getInstance()

    /**
     * 列表类型 1 到 8 即 FestivalType 的 status
     */
    fun getFestivalType(type: Int): FestivalType = getFestivalTypeForStatus("$type")

    fun requestTraditionFestival(type: Int) {
        val festivalType = getFestivalType(type)
        // The work uses a clone, so mCalendar changes only after getFeasts returns. The clone, in
        // whatever state getFeasts leaves it, then becomes the start of the next request.
        val calendar = mCalendar.clone() as Calendar
        doUILaunch {
            val list = doIOAsyncAndAwait {
                FestivalCalculator.getFeasts(Utils.getContext(), festivalType, calendar, 20)
            }
            mCalendar = calendar
            // 订阅表在订阅页首次加载时填入；先打开的是节日列表时，在此取服务器上的订阅，表仍空就填入并让订阅页重新加载
            // （订阅页自己的拉取随后到达时，只加入表中还没有的）
            val activity = mActivity as? AlcFestivalHelperActivity
            // Outside AlcFestivalHelperActivity there is no table: subscribed stays null and every
            // feast comes out unsubscribed.
            var subscribed: Map<String, SubscribedFestivalBean>? = activity?.subscriptionList
            if (activity?.subscriptionList?.isEmpty() == true) {
                val data = doIOLaunch { ApiClient.getSubscribedFestivalList() }.bean?.data
                // Keys use the bean's millisecond timestamp divided by 1000; for example,
                // 1700000000000 ms with type 3 gives 1700000000_3.
                subscribed = data?.associateBy { "${it.timestamp / 1000}_${it.type}" }
                // The table is checked again after the request returns, since it may have been
                // filled while waiting. A null or empty server list adds nothing and sends no
                // broadcast.
                if (activity.subscriptionList.isEmpty() && !data.isNullOrEmpty()) {
                    activity.addSubscription(data.toMutableList())
                    activity.sendLocalBroadcast("com.velviria.almanac_sub.update")
                }
            }
            // 订阅的 key 为 秒_类型，与 AlcFestivalHelperActivity 的订阅表一致
            list.forEach { it.isSubscribed = subscribed?.containsKey("${it.calendar.timeInMillis / 1000}_${festivalType.status}") == true }
            // The original type number is passed back so the view can tell which list this page
            // belongs to.
            mView?.requestFestivalSuccess(type, list)
        }
    }

    fun subscriptionOrCancelSubscription(festivalType: FestivalType, newFeast: NewFeast, position: Int, type: Int) {
        // The request toggles the feast's current state: a subscribed feast is cancelled, and any
        // other feast is added.
        val enable = !newFeast.isSubscribed
        // The day is sent as whole seconds, the same form the table keys use, so
        // removeSubscription can match the entry.
        val day = "${newFeast.calendar.timeInMillis / 1000}"
        val path = if (enable) FestivalUrls.addDayPath else FestivalUrls.cancelDayPath
        mView?.showLoading()
        doUILaunch {
            val result = doIOLaunch {
                ApiClient.execute(OkGo.post<SubscriptionOrCancelSubscriptionBean>(ApiClient.getBaseUrl() + path)
                    .params("user_center_id", ApiClient.getUserCenterId())
                    .params("type", festivalType.status)
                    .params("festival", newFeast.name)
                    .params("day", day)
                    .params("map_id", "${newFeast.id}"), path)
            }
            // Loading is hidden before the result is checked, so it also ends on failure.
            mView?.hideLoading()
            if (!result.isSuccess) {
                EventLogger.showToastText(mActivity, result.msg)
                // On failure, the table, the broadcast and the row are all left unchanged.
                return@doUILaunch
            }
            (mActivity as? AlcFestivalHelperActivity)?.apply {
                if (enable) {
                    addSubscriptionItem(SubscribedFestivalBean(newFeast))
                } else {
                    removeSubscription(day, type)
                }
                // 我的订阅页收到后重新加载
                sendLocalBroadcast("com.velviria.almanac_sub.update")
            }
            // This is reached even outside AlcFestivalHelperActivity, and the row is identified by
            // its position in the view's list.
            mView?.requestCancelOrSubscribeSuccess(enable, position)
        }
    }
}
