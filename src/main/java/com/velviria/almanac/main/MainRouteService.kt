/*
 * Implements the module provider interface that other modules reach through the route path, so
 * they can open this module's reminder, notification-setting, float-guide and resource screens and
 * drive the home screen without referencing its classes. Most home-screen calls check the runtime
 * type of the passed activity, or of a fragment's host, and do nothing when it is not the expected
 * class, so callers may pass any activity. The class getters expose screen classes to callers that
 * build their own intents. The lifecycle hooks init, prepareActivity and onAppStart are empty.
 */
package com.velviria.almanac.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.main.data.HomeAdData
import com.velviria.almanac.main.ui.FestivalRemindActivity
import com.velviria.almanac.main.ui.HuangLiRemindActivity
import com.velviria.almanac.main.ui.JieQiRemindActivity
import com.velviria.almanac.main.ui.NotifySettingActivity
import com.velviria.almanac.main.ui.ResourceImgActivity
import com.velviria.almanac.main.utils.FloatWindowHelper
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import almanac.module.AlmanacModuleProvider
import app.router.WeatherRouter
import java.util.Calendar

/**
 * The router finds this provider by this path, so changing it breaks lookups from other modules.
 */
@Route(path = "/main/service/main")
class MainRouteService : AlmanacModuleProvider {

    override fun init(context: Context) {

    }

    override fun prepareActivity(activity: Activity, value: Int) {

    }

    override fun onAppStart(context: Context?) {

    }

    override fun openJieQiRemind(activity: Context?, data: AlmanacData?) {
        // Only the solar field of data is passed on; a null data gives the screen a null date.
        JieQiRemindActivity.start(activity, data?.solar)
    }

    override fun openFestivalRemind(context: Context?, type: Int, data: AlmanacData?) {
        FestivalRemindActivity.launch(context, type, data?.solar)
    }

    override fun openHuangLiRemind(context: Context?) {
        // NEW_TASK is added whatever the context is, so the call also works from a non-activity
        // context such as an application or service.
        val intent = Intent(context, HuangLiRemindActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With a null context the intent is built but nothing starts.
        context?.startActivity(intent)

    }

    override fun openNotifySetting(context: Context?, type: Int) {
        val intent = Intent(context, NotifySettingActivity::class.java)
        // The type travels under the extra key "TYPE", which the settings screen must read with
        // the same key.
        intent.putExtra("TYPE", type)
        // Only non-activity contexts need NEW_TASK; when called from an activity, the screen joins
        // the caller's task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context?.startActivity(intent)
    }

    override fun getSplashClass(): Class<*>? {
        return SplashActivity::class.java
    }

    override fun getJieQiRemindClass(): Class<*>? {
        return JieQiRemindActivity::class.java
    }

    override fun getFestivalRemindClass(): Class<*>? {
        return FestivalRemindActivity::class.java
    }

    override fun getHomeClass(): Class<*>? {
        return HomeActivity::class.java
    }

    override fun openFloatGuide(context: Context?) {
        val intent = Intent(context, FloatGuideActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    override fun showFloatWindow(context: Context?) {
        FloatWindowHelper.getInstance().attach(context).show()
    }

    override fun selectHomeTab(activity: Activity, selectedDate: Calendar, key: String) {
        if (activity is HomeActivity) {
            activity.selectTab(selectedDate, key)
        }
    }

    override fun selectTabByKey(activity: Activity, key: String) {
        if (activity is HomeActivity) {
            activity.selectTab(key)
        }
    }

    override fun setCurrentTime(activity: Activity, currentTime: Calendar) {
        if (activity is HomeActivity) {
            activity.setCurrentTime(currentTime)
        }
    }

    override fun setTopbarDate(activity: Activity, time: Calendar) {
        if (activity is HomeActivity) {
            activity.setTopbarDate(time)
        }
    }

    /**
     * When the activity is not the home screen, this falls back to the current system time, so
     * callers always get a non-null Calendar.
     */
    override fun getCurrentTime(activity: Activity): Calendar {
        return if (activity is HomeActivity) {
            activity.currentTime
        } else {
            Calendar.getInstance()
        }
    }

    /**
     * A type of 1 selects HorseMode, and any other value, including 0, selects TraditionalMode;
     * rect is passed through unchanged.
     */
    override fun showCalendarGuide(fragment: Fragment, type: Int, rect: Rect) {
        if (fragment.activity is HomeActivity) {
            val activity = fragment.activity as HomeActivity?
            activity?.showCalendarGuideView(if (type == 1) CalendarMode.HorseMode else CalendarMode.TraditionalMode, rect)
        }
    }

    override fun showHuangLiGuide(fragment: Fragment) {
        if (fragment.activity is HomeActivity) {
            val activity = fragment.activity as HomeActivity?
            activity?.showHuangLiGuideView()
        }
    }

    override fun showHomeAd() {
        HomeAdData.showHomeAd()
    }

    override fun openResourceImg(context: Context, pageId: String, title: String) {
        ResourceImgActivity.start(context, pageId, title)
    }

    override fun showFloatAd(fragment: Fragment, show: Boolean) {
        if (fragment.activity is HomeActivity) {
            val activity = fragment.activity as HomeActivity?
            activity!!.showFloatAd(show)
        }
    }

    override fun openDetail(activity: FragmentActivity) {
        WeatherRouter.openDetail(activity)
    }

    override fun setBottomBarHidden(activity: Activity, hidden: Boolean) {
        // Only HomeCopyActivity reacts here; any other activity, HomeActivity included, is
        // ignored.
        if (activity is HomeCopyActivity) {
            activity.hiddenBottomBar(hidden)
        }
    }
}
