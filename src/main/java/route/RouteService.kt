package route

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import java.util.Calendar

/**
 * ARouter provider of the main module: its screens and the home screen's tabs and date.
 */
interface RouteService : IProvider {
    fun prepareActivity(activity: Activity, value: Int)
    fun onAppStart(context: Context?)
    fun openJieQiRemind(activity: Context?, data: AlmanacData?)
    fun openFestivalRemind(context: Context?, type: Int, data: AlmanacData?)
    fun openHuangLiRemind(context: Context?)
    fun openNotifySetting(context: Context?, type: Int)
    fun getSplashClass(): Class<*>?
    fun getJieQiRemindClass(): Class<*>?
    fun getFestivalRemindClass(): Class<*>?
    fun getHomeClass(): Class<*>?
    fun openFloatGuide(context: Context?)
    fun showFloatWindow(context: Context?)
    fun selectHomeTab(activity: Activity, selectedDate: Calendar, key: String)
    fun selectTabByKey(activity: Activity, key: String)
    fun setCurrentTime(activity: Activity, currentTime: Calendar)
    fun setTopbarDate(activity: Activity, time: Calendar)
    fun getCurrentTime(activity: Activity): Calendar
    fun showCalendarGuide(fragment: Fragment, type: Int, rect: Rect)
    fun showHuangLiGuide(fragment: Fragment)
    fun showHomeAd()
    fun openResourceImg(context: Context, pageId: String, title: String)
    fun showFloatAd(fragment: Fragment, show: Boolean)
    fun openDetail(activity: FragmentActivity)
    fun setBottomBarHidden(activity: Activity, hidden: Boolean)
}
