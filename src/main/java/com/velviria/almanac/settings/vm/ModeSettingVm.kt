/*
 * Backs the mode switching screen for two separate choices, the almanac mode and the calendar
 * mode. loadData reads both stored values into pickerAlmanacMode and pickerCalendarMode and
 * publishes the option lists. Each picker method saves its choice under the matching key,
 * broadcasts it, updates the in-memory value and shows a success toast. Until loadData runs, both
 * picks hold TraditionalMode.
 */
package com.velviria.almanac.settings.vm

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.resolveMode
import com.velviria.almanac.base.bean.setting.AlmanacModeData
import com.velviria.almanac.base.bean.setting.CalendarModeData
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.calendar.modeOrDefault as findCalendarMode
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.settings.R
import com.velviria.almanac.util.res.ResourceUtils
import app.util4.AppConfig
import com.velviria.almanac.util.MmkvStore as PreferenceStore

/**
 * @Description 模式切换
 */
class ModeSettingVm : LoadingViewModel() {

    val almanacModeList = MutableLiveData<List<AlmanacModeData>>()

    val calendarModeList = MutableLiveData<List<CalendarModeData>>()

    /**
     * Only loadData and onAlmanacModePicker change this value; it starts as TraditionalMode.
     */
    var pickerAlmanacMode: AlmanacMode = AlmanacMode.TraditionalMode
        private set

    /**
     * Only loadData and onCalendarModePicker change this value; it starts as TraditionalMode.
     */
    var pickerCalendarMode: CalendarMode = CalendarMode.TraditionalMode
        private set

    /**
     * Assigns LiveData values directly, so it must run on the main thread. Each call builds new
     * lists, so calling it again republishes the options.
     */
    fun loadData() {
        // resolveMode turns the stored string into an almanac mode; the calendar mode below goes
        // through modeOrDefault, imported as findCalendarMode.
        pickerAlmanacMode = resolveMode(
            PreferenceStore.getString("ALMANAC_MODE")
        )

        pickerCalendarMode = findCalendarMode(PreferenceStore.getString("CALENDAR_MODE"))

        // Almanac options in display order: TraditionalMode, DetailedMode, QuickMode, BigMode.
        // Each one carries its preview drawable and an accent color that is resolved at load time.
        val listAlmanac = mutableListOf<AlmanacModeData>()
        listAlmanac.add(
                AlmanacModeData(AlmanacMode.TraditionalMode, R.drawable.setting_almanac_mode_1, ResourceUtils.getColor2(
                        R.color.setting_e24a47
                ))
        )
        listAlmanac.add(
                AlmanacModeData(AlmanacMode.DetailedMode, R.drawable.setting_almanac_mode_3, ResourceUtils.getColor2(
                        R.color.setting_51b0ad
                ))
        )
        listAlmanac.add(
                AlmanacModeData(AlmanacMode.QuickMode, R.drawable.setting_almanac_mode_4, ResourceUtils.getColor2(
                        R.color.setting_577dd5
                ))
        )
        listAlmanac.add(
                AlmanacModeData(AlmanacMode.BigMode, R.drawable.setting_almanac_mode_2, ResourceUtils.getColor2(
                        R.color.setting_e24a47
                ))
        )
        almanacModeList.value = listAlmanac


        // Six calendar options in a fixed order, from TraditionalMode to DirectionMode.
        val listCalendar = mutableListOf<CalendarModeData>()
        listCalendar.add(
                CalendarModeData(CalendarMode.TraditionalMode, R.drawable.setting_calendar_mode_1, ResourceUtils.getColor2(
                        R.color.setting_e24a47
                ))
        )
        listCalendar.add(
                CalendarModeData(CalendarMode.WeatherMode, R.drawable.setting_calendar_mode_5, ResourceUtils.getColor2(
                        R.color.setting_577dd5
                ))
        )
        listCalendar.add(
                CalendarModeData(CalendarMode.LuckDayMode, R.drawable.setting_calendar_mode_2, ResourceUtils.getColor2(
                        R.color.setting_9942e3
                ))
        )
        listCalendar.add(
                CalendarModeData(CalendarMode.FestivalMode, R.drawable.setting_calendar_mode_3, ResourceUtils.getColor2(
                        R.color.setting_e24a47
                ))
        )
        listCalendar.add(
                CalendarModeData(CalendarMode.FastDayMode, R.drawable.setting_calendar_mode_4, ResourceUtils.getColor2(
                        R.color.setting_51b0ad
                ))
        )
        listCalendar.add(
                CalendarModeData(CalendarMode.DirectionMode, R.drawable.setting_calendar_mode_6, ResourceUtils.getColor2(
                        R.color.setting_e24a47
                ))
        )

        // The horse mode is only offered for app types 3 and 4, as the first entry
        val appType = AppConfig.cachedLanguage
        if (appType == 3 || appType == 4) {
            // Inserting at index 0 shifts the other entries, so with appType 3 or 4 the list has
            // seven entries and TraditionalMode sits at index 1.
            listCalendar.add(0, CalendarModeData(CalendarMode.HorseMode, R.drawable.setting_calendar_mode_0, ResourceUtils.getColor2(
                    R.color.setting_e24a47
            )))
        }
        calendarModeList.value = listCalendar
    }

    /**
     * Saves the mode's cacheValue under "ALMANAC_MODE", the key loadData reads, then broadcasts it
     * and updates pickerAlmanacMode. The option lists are not republished.
     */
    fun onAlmanacModePicker(data: AlmanacModeData) {
        PreferenceStore.putString("ALMANAC_MODE", data.mode.cacheValue)
        BroadcastManager.sendAlmanacMode(data.mode)
        pickerAlmanacMode = data.mode

        ToastUtils.showToast(R.string.setting_mode_change_success)
    }

    /**
     * Follows the same sequence as onAlmanacModePicker, using the "CALENDAR_MODE" key and
     * sendCalendarMode.
     */
    fun onCalendarModePicker(data: CalendarModeData) {
        PreferenceStore.putString("CALENDAR_MODE", data.mode.cacheValue)
        BroadcastManager.sendCalendarMode(data.mode)
        pickerCalendarMode = data.mode

        ToastUtils.showToast(R.string.setting_mode_change_success)
    }

}
