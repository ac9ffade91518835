/*
 * Backs the calendar settings screen: it publishes two LiveData lists of switch rows and handles
 * the choice of which weekday starts the week. updateSwitch fills both lists, the calendar rows
 * from the account provider and the festival rows from AlmanacPreferences. It assigns LiveData
 * values directly, so it must run on the main thread. The week head is stored as a
 * java.util.Calendar weekday constant but shown as a position in weekFirstArray, so
 * getWeekHeadPosition and the mapping inside the popup callback convert between the two.
 */
package com.velviria.almanac.settings.vm

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.settings.R
import com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem
import com.velviria.almanac.util.res.AlmanacPreferences
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.utils.Utils
import services.AppServices
import ui.popup.PopupListMenu
import java.util.Calendar

class CalendarSettingVm : LoadingViewModel() {

    val calendarSettingListData = MutableLiveData<List<SwitchItem>>()

    val festivalSettingListData =
        MutableLiveData<List<SwitchItem>>()

    /**
     * Labels for the week-start popup, read once when the view model is created; every position
     * from getWeekHeadPosition is used as an index into this array.
     */
    private val weekFirstArray =
        ResourceUtils.getStringArray4(R.array.almanac_firstday_items)

    /**
     * Resolves the stored week head to its label, e.g. a stored Calendar.MONDAY gives position 1
     * and so the second label.
     */
    fun getCacheWeekHead(context: Context): String {
        val cache = AlmanacPreferences.getWeekHead(context)
        return weekFirstArray[getWeekHeadPosition(cache)]
    }

    /**
     * Converts a Calendar weekday constant to a popup position: SUNDAY gives 0, MONDAY 1 and
     * SATURDAY 2, the reverse of the mapping in showWeekStarPopWindow. Other weekdays fall to week
     * - 1, so Calendar.TUESDAY (3) gives 2.
     */
    fun getWeekHeadPosition(week: Int) = when (week) {
        Calendar.SATURDAY -> 2
        Calendar.MONDAY -> 1
        Calendar.SUNDAY -> 0
        else -> week - 1
    }

    /**
     * Shows the week-start labels anchored at view and passes the stored position to showAt; the
     * callback receives the position that was picked.
     */
    fun showWeekStarPopWindow(view: View, onPicker: (String) -> Unit) {
        val context = view.context
        val cacheWeekHead = AlmanacPreferences.getWeekHead(context)
        val currentPosition = getWeekHeadPosition(cacheWeekHead)

        PopupListMenu(context, weekFirstArray) { _, it ->
            //  判断用户是否重新选择了别的
            if (it != currentPosition) {
                // The store's month cache and AlmanacDataManager's cache are emptied and the week
                // broadcast is sent only when the pick differs; reselecting the current entry
                // skips all three.
                AlmanacDataManager.getAlmanacStore(context).monthCache.evictAll()
                AlmanacDataManager.clearCache()
                BroadcastManager.sendAction("com.velviria.almanac.action.CalendarSetting.WEEK")
            }

            // Converts the position back to a Calendar constant; any position other than 1 or 2 is
            // stored as Calendar.SUNDAY.
            val index = when (it) {
                2 -> Calendar.SATURDAY
                1 -> Calendar.MONDAY
                0 -> Calendar.SUNDAY
                else -> Calendar.SUNDAY
            }
            // The preference is written and onPicker is called on every pick, even when the
            // position is unchanged.
            AlmanacPreferences.setWeekHead(context, index)

            val result = weekFirstArray[it]
            onPicker.invoke(result)
        }.showAt(view, currentPosition)
    }

    /**
     * Rebuilds both switch lists from the stored state; each SwitchItem gets a title, a boolean
     * flag, a key and its current on/off value.
     */
    fun updateSwitch() {
        // If AppServices or its account provider is null, calendarSettingListData keeps its
        // previous value; the festival list below is still built either way.
        AppServices.getInstance()?.getAccountProvider()?.run {
            val items = mutableListOf<SwitchItem>()
            items.add(SwitchItem("时辰吉凶", false, "SETTING_CALENDAR_HOUR",isCalendarHourOn()))
            items.add(SwitchItem("彭祖百忌", false, "SETTING_CALENDAR_PENG_ZU_BAI_JI",isCalendarPengZuBaiJiOn()))
            items.add(SwitchItem("胎神", false, "SETTING_CALENDAR_TAI_SHEN",isCalendarTaiShenOn()))
            items.add(SwitchItem("星耀神煞", true, "SETTING_CALENDAR_XINGYAO",isCalendarXingYaoOn()))
            items.add(SwitchItem("金符经", true, "SETTING_CALENDAR_JIN_FU_JING",isCalendarJinFuJingOn()))
            items.add(SwitchItem("飞星方位", true, "SETTING_CALENDAR_FEI_XING",isCalendarFeiXingOn()))
            items.add(SwitchItem("日禄", true, "SETTING_CALENDAR_RI_LU",isCalendarRiLuOn()))
            items.add(SwitchItem("吉神方位", true, "SETTING_CALENDAR_DIRECTION",isCalendarDirectionOn()))

            calendarSettingListData.value = items
        }

        val settings = mutableListOf<SwitchItem>()
        // Festival switches read their state from AlmanacPreferences through the Application
        // context, not a screen context.
        val application: Application = Utils.getApplication()
        settings.add(
                SwitchItem(
                        ResourceUtils.getStringById(R.string.almanac_setting_international_holiday), false,
                        "huangli_setting_internation"
                        , AlmanacPreferences.isInternationSetting(application)
                )
        )

        settings.add(
                SwitchItem(
                        ResourceUtils.getStringById(R.string.almanac_setting_native_holiday), false,
                        "huangli_setting_native"
                        , AlmanacPreferences.isNativeSetting(application)
                )
        )

        settings.add(
                SwitchItem(
                        ResourceUtils.getStringById(R.string.almanac_setting_traditional_holiday), false,
                        "huangli_setting_traditional",
                        AlmanacPreferences.isTraditionalSetting(application)
                )
        )

        settings.add(
                SwitchItem(
                        ResourceUtils.getStringById(R.string.almanac_setting_fo_day), false,
                        "huangli_setting_fo"
                        , AlmanacPreferences.isFoSetting(application)
                )
        )

        settings.add(
                SwitchItem(
                        ResourceUtils.getStringById(R.string.almanac_setting_dao_day), false,
                        "huangli_setting_dao"
                        , AlmanacPreferences.isDaoSetting(application)
                )
        )

        festivalSettingListData.value = settings
    }

}
