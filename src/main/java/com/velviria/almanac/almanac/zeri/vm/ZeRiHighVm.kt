/*
 * Holds screen state as LiveData: two birthday calendars, a start and end range, the chosen type,
 * and zodiac, hour, holiday and record filters. A tab change flows from onYiJiTabChange into
 * onGroupChange, which splits the group's types into pages for zeriTypesObserver. The binders read
 * and write the selection through closures over this state. Picker dialogs report back through
 * listener objects or callbacks that write into the same fields, and record picks republish
 * through recordsObserver.
 */
package com.velviria.almanac.almanac.zeri.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.RecordModel
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo
import com.velviria.almanac.almanac.zeri.dialog.ZeRiOptionDialog
import com.velviria.almanac.almanac.zeri.fragment.ZeRiHighFragment
import com.velviria.almanac.base.view.dailog.DatePickerDialog
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.findFragmentManager
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.system.StartActivityLauncher
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.utils.Utils
import app.almanac3.NumberScore
import app.push.VipHelper
import app.almanac4.YijiTabs
import java.util.ArrayList
import java.util.Calendar

class ZeRiHighVm : LoadingViewModel() {


    /**
     * The birthdays start as cleared Calendars with every field unset, unlike the range below,
     * which starts at the current time.
     */
    val maleCalendar = MutableLiveData<Calendar>(Calendar.getInstance().apply { clear() })
    val femaleCalendar = MutableLiveData<Calendar>(Calendar.getInstance().apply { clear() })
    val startCalendar = MutableLiveData<Calendar>(Calendar.getInstance())
    /**
     * The default range runs from now to six months later, so with nothing picked it covers half a
     * year ahead.
     */
    val endCalendar = MutableLiveData<Calendar>().apply { value = Calendar.getInstance().apply { add(Calendar.MONTH, 6) } }
    val zeriTypeObserver = MutableLiveData<ZeriType?>()

    /**
     * This is a plain list, not LiveData, so holidayBinder toggles change it without notifying any
     * observer.
     */
    val holidayFilters = mutableListOf<DayType>()
    val zodiacFilters = MutableLiveData<List<String>>()
    val luckHourFilters = MutableLiveData<List<String>>()
    /**
     * Although lazy, this is created during construction, because recordsObserver's initializer
     * calls getRecordsData, which reads it.
     */
    val recordsFilters by lazy { arrayListOf<RecordModel>() }

    /**
     * Passed to VipHelper.launchRecordList as its limit argument.
     */
    private val RECORD_FILTER_MAX = 4

    /**
     * Builds a fresh list of the picked records followed by one string entry, so it is never
     * empty; for example, 2 records give 3 items.
     */
    private fun getRecordsData(): List<Any> {
        ArrayList<Any>().apply {
            addAll(recordsFilters)
            add("添加")
        }.let {
            return it
        }
    }

    /**
     * Loaded on first use; onYiJiTabChange reads index 0, so an empty tab list would throw.
     */
    private val yiOptions by lazy { YijiTabs.getTabs(Utils.getContext(), true) }
    private val jiOptions by lazy { YijiTabs.getTabs(Utils.getContext(), false) }
    /**
     * The current group; groupBinder marks an item selected by == against this.
     */
    private var groupFilter: ZeriTabInfo? = null

    var groupObserver: MutableLiveData<List<ZeriTabInfo>> = MutableLiveData()
    var zeriTypesObserver: MutableLiveData<List<List<ZeriType>>> = MutableLiveData()
    /**
     * Publishes the four day types offered; which of them are selected is kept separately in
     * holidayFilters, which starts empty.
     */
    val holidayObserver = MutableLiveData(listOf(DayType.Weekend, DayType.Workday, DayType.Festival, DayType.LegalHoliday))
    val recordsObserver = MutableLiveData(getRecordsData())

    val groupBinder by lazy {
        ZeRiHighFragment.ZeRiGroupBinder(
            { it == groupFilter },
            { onGroupChange(it) }
        )
    }

    /**
     * Single selection: an item counts as selected when it equals zeriTypeObserver's value, and a
     * click replaces that value.
     */
    val zeriTypeBinder by lazy {
        ZeRiHighFragment.ZeRiTypeListBinder(
            { it == zeriTypeObserver.value }
        ) {
            zeriTypeObserver.value = it
        }
    }

    val holidayBinder by lazy {
        ZeRiHighFragment.ZeRiHolidayBinder(
            { holidayFilters.contains(it) },
            {
                // Tapping a selected day type removes it and tapping again adds it back, so the
                // list never holds duplicates.
                if (holidayFilters.contains(it)) {
                    holidayFilters.remove(it)
                } else {
                    holidayFilters.add(it)
                }
            }
        )
    }

    fun onYiJiTabChange(isYi: Boolean) {
        val list = if (isYi) yiOptions else jiOptions
        val group = list[0]
        // The group is applied before the list is published, so when groupObserver fires,
        // groupFilter and zeriTypesObserver already match the first group.
        onGroupChange(group)
        groupObserver.value = list
    }

    internal fun onGroupChange(info: ZeriTabInfo) {
        this.groupFilter = info
        // Split the types into pages of 12
        val list = info.zeriTypeList?.let {
            val temp = arrayListOf<ArrayList<ZeriType>>()
            var group = arrayListOf<ZeriType>()
            it.forEachIndexed { index, zeriType ->
                group.add(zeriType)
                // Each full page is closed at 12 items; for example, 25 types give pages of 12, 12
                // and 1.
                if (group.size == 12) {
                    temp.add(group)
                    group = arrayListOf()
                }
            }
            // The remainder page is added only if it has items, so exactly 24 types give two pages
            // and no empty third one.
            if (group.size > 0) {
                temp.add(group)
            }
            temp
        }
        // A group whose zeriTypeList is null publishes null.
        zeriTypesObserver.value = list
    }

    /**
     * isMarry (the male side) picks the lucky score over the safe score and the male line over the
     * female; both scores index minggong, so they must stay within that array.
     */
    fun getBaZiText(calendar: Calendar, isMarry: Boolean): String {
        val lunar = LunarCalendarUtils.toLunar(calendar)
        val minggong = ToastUtils.getStringArray(R.array.alc_base_minggong_items)

        val sb = StringBuilder()
        // Joins the cyclical year, month, day and time strings with single spaces.
        sb.append(Lunar.getCyclicalString(lunar.cyclicalYear)).append(" ")
                .append(Lunar.getCyclicalString(lunar.cyclicalMonth)).append(" ")
                .append(Lunar.getCyclicalString(lunar.cyclicalDay)).append(" ")
                .append(Lunar.getCyclicalString(lunar.cyclicalTime))

        val temp = if (isMarry) {
            NumberScore.getLuckyScore(lunar.solarYear)
        } else {
            NumberScore.getSafeScore(lunar.solarYear)
        }

        // The format arguments are, in order: the animal, the minggong entry and the four-part
        // cyclical string.
        return ResourceUtils.getFormattedString(if (isMarry) R.string.alc_almanac_zeri_text_fale_message else R.string.alc_almanac_zeri_text_famale_message,
                Lunar.getAnimal(lunar.animal), minggong[temp], sb.toString())
    }

    fun showCalendarPickerDialog(view: View, isStart: Boolean) {
        val calendar = if (isStart) {
            startCalendar
        } else {
            endCalendar
        }

        // The picker opens on the current start or end value, and the picked date returns through
        // StartEndDateSetListener.
        DatePickerDialog(view.context, StartEndDateSetListener(isStart, this))
                .showWithCalendar(calendar.value)
    }

    fun showZodiacDialog(view: View) {
        // If the view has no fragment manager, no dialog is shown. The current picks are passed in
        // as preselected, and the result replaces the whole list.
        view.findFragmentManager()?.let {
            ZeRiOptionDialog(
                    dialogTitle = ToastUtils.getString(R.string.almanac_zeri_dialog_zodiac_title),
                    selectedOptions = zodiacFilters.value,
                    options = ZeRiOptionDialog.animals,
                    onPickerResult = {
                        zodiacFilters.value = it
                    }
            ).showNow(it)
        }
    }

    fun showLuckHourDialog(view: View) {
        view.findFragmentManager()?.let {
            ZeRiOptionDialog(
                    dialogTitle = ToastUtils.getString(R.string.almanac_zeri_dialog_hour_title),
                    selectedOptions = luckHourFilters.value,
                    options = ZeRiOptionDialog.dizhi,
                    onPickerResult = {
                        luckHourFilters.value = it
                    }
            ).showNow(it)
        }
    }

    fun showMarryBirthdayDialog(view: View, isMale: Boolean) {
        val calendar = if (isMale) {
            maleCalendar
        } else {
            femaleCalendar
        }

        // Unlike the range picker, this uses the constructor that takes an extra Long argument;
        // the picked date returns through BirthdayDateSetListener.
        DatePickerDialog(view.context, 1048560L,
                BirthdayDateSetListener(isMale, this))
                .showWithCalendar(calendar.value)
    }

    fun showRecordPicker(recordLauncher: StartActivityLauncher) {
        VipHelper.launchRecordList(recordLauncher, recordsFilters, false, RECORD_FILTER_MAX) {
                    // The returned list replaces the selection rather than merging with it, and a
                    // null result leaves it empty; the list is then republished with its trailing
                    // entry.
                    recordsFilters.clear()
                    it?.let { it1 -> recordsFilters.addAll(it1) }
                    recordsObserver.value = getRecordsData()
                }
    }

}
