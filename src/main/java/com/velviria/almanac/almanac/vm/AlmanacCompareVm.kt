/*
 * Keeps a list of almanac days the user compares side by side. The list is restored from a JSON
 * string in the preference store when the view model is built and written back in onCleared. Each
 * CompareItem builds its display strings from its AlmanacData when it is constructed, and the view
 * model sets a field's Matched flag when that text equals the same field in another item, both on
 * restore and when a date is added. New dates come from showDatePickerDialog through addToCompare,
 * and every reordering goes through sortDate, which publishes a fresh list to compareData.
 */
package com.velviria.almanac.almanac.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.almanac.R
import com.velviria.almanac.base.algorithmic.AlmanacAlgorithm
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.view.dailog.DatePickerDialog
import oms.mmc.widget.DatePickerView
import com.velviria.almanac.expansion.getFeixingDescs
import com.velviria.almanac.expansion.getFeixingHulu
import com.velviria.almanac.expansion.getJinFuJing
import com.velviria.almanac.expansion.getJishenList
import com.velviria.almanac.expansion.getJiText
import com.velviria.almanac.expansion.getLiuYao
import com.velviria.almanac.expansion.getNayinWuxing
import com.velviria.almanac.base.ext.getStringById as getResString
import com.velviria.almanac.expansion.getStringArray as getResStringArray
import com.velviria.almanac.expansion.getTaiShen
import com.velviria.almanac.expansion.getWuHou
import com.velviria.almanac.expansion.getYiText
import com.velviria.almanac.expansion.normalize
import com.velviria.almanac.base.ext.showToast
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.utils.Utils
import java.util.Calendar
import oms.mmc.repository.dto.model.AdBlockModel
import app.calendar.CalendarUtils
import com.velviria.almanac.util.MmkvStore as PreferenceStore

class AlmanacCompareVm : LoadingViewModel() {

    /**
     * Preference key for a JSON array whose elements each hold "date", "pinnedTime" and
     * "createTime" as millisecond longs.
     */
    private val KEY_CACHE = "COMPARE_DATE_CACHE"


    /**
     * sortDate is the only place that creates this value, and it always sets a new ArrayList; init
     * calls it, so the value is non-null after construction. addToCompare and delete rely on the
     * value being castable to MutableList.
     */
    val compareData = MutableLiveData<List<CompareItem>>()
    /**
     * Receives the ad block whose flag is "title_right_icon" when loadPageData finishes.
     */
    val titleIconObserver = MutableLiveData<AdBlockModel>()


    /**
     * CompareItem is an inner class and reads this in its init to render the day's stem and branch
     * names.
     */
    private val mLunarDataFactory: AlmanacAlgorithm

    init {
        // Must be assigned before any CompareItem is built below, since each item's init uses it.
        mLunarDataFactory = AlmanacAlgorithm(Utils.getApp())
        // Any failure while reading the cache goes to the catch. This includes a string that is
        // not a JSON array and an element missing one of the three fields.
        val caches = PreferenceStore.getString(KEY_CACHE)
        val lists = ArrayList<CompareItem>()
        try {
            (JsonParser.parseString(caches) as JsonArray).forEach {
                val calendar = Calendar.getInstance()
                // The stored timestamp is solar.timeInMillis as written in onCleared, so the item
                // is rebuilt for the same day.
                calendar.timeInMillis = it.asJsonObject.get("date").asLong
                val almanacData = AlmanacDataManager.getAlmanacData(Utils.getApp(), calendar)
                val pinnedTime = it.asJsonObject.get("pinnedTime").asLong
                val createTime = it.asJsonObject.get("createTime").asLong
                // The saved pinned and creation times are passed through so the sort order
                // survives a restart.
                val item = CompareItem(almanacData, pinnedTime, createTime)
                lists.add(item)
            }
        } catch (e: Throwable) {
            // Discards items parsed before the failure, so a partly read cache is never mixed with
            // the defaults.
            lists.clear()
            // 为空时添加今明两天的对比
            val today = Calendar.getInstance().normalize()
            // apply keeps the shifted Calendar itself as tomorrow, whatever normalize returns.
            val tomorrow = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 1)
                normalize()
            }
            lists.add(CompareItem(AlmanacDataManager.getAlmanacData(Utils.getApp(), today)))
            lists.add(CompareItem(AlmanacDataManager.getAlmanacData(Utils.getApp(), tomorrow)))
        }

        // 处理相同部分
        for (i in lists.indices) {
            for (j in 0 until i) {
                val a = lists[i]
                val b = lists[j]
                if (a.title == b.title) { a.titleMatched = true; b.titleMatched = true }
                if (a.subtitle == b.subtitle) { a.subtitleMatched = true; b.subtitleMatched = true }
                if (a.note == b.note) { a.noteMatched = true; b.noteMatched = true }
                if (a.detail == b.detail) { a.detailMatched = true; b.detailMatched = true }
                if (a.elements == b.elements) { a.elementsMatched = true; b.elementsMatched = true }
                if (a.tags == b.tags) { a.tagsMatched = true; b.tagsMatched = true }
                if (a.zodiac == b.zodiac) { a.zodiacMatched = true; b.zodiacMatched = true }
                if (a.zodiacCompat == b.zodiacCompat) { a.zodiacCompatMatched = true; b.zodiacCompatMatched = true }
                if (a.dayTags == b.dayTags) { a.dayTagsMatched = true; b.dayTagsMatched = true }
                if (a.pengZu == b.pengZu) { a.pengZuMatched = true; b.pengZuMatched = true }
                if (a.directions == b.directions) { a.directionsMatched = true; b.directionsMatched = true }
                if (a.shichen == b.shichen) { a.shichenMatched = true; b.shichenMatched = true }
            }
        }

        sortDate(lists)
    }

    /**
     * Inserts a picked date into the current list, flags shared fields, then re-sorts and
     * republishes.
     */
    private fun addToCompare(calendar: Calendar) {
        // If the value is not a MutableList, a new empty list is used instead.
        val comparatorData = compareData.value as? MutableList<CompareItem> ?: mutableListOf()

        // 不能重复添加
        for (cur in comparatorData) {
            // Duplicates are detected by calendar day, not by time, so a second pick of the same
            // day shows the toast and returns before any almanac data is computed.
            if (CalendarUtils.isSameDay(cur.almanacData.solar, calendar)) {
                showToast("当前日期已在对比列表内")
                return
            }
        }

        // The new item gets pinnedTime 0 and a createTime of now, so sortDate places it last among
        // the unpinned items.
        val almanacData = AlmanacDataManager.getAlmanacData(Utils.getApp(), calendar)
        val compareItem = CompareItem(almanacData)

        // 处理相同部分
        for (cur in comparatorData) {
            if (compareItem.title == cur.title) {
                compareItem.titleMatched = true
                cur.titleMatched = true
            }
            if (compareItem.subtitle == cur.subtitle) {
                compareItem.subtitleMatched = true
                cur.subtitleMatched = true
            }
            if (compareItem.note == cur.note) {
                compareItem.noteMatched = true
                cur.noteMatched = true
            }
            if (compareItem.detail == cur.detail) {
                compareItem.detailMatched = true
                cur.detailMatched = true
            }
            if (compareItem.elements == cur.elements) {
                compareItem.elementsMatched = true
                cur.elementsMatched = true
            }
            if (compareItem.tags == cur.tags) {
                compareItem.tagsMatched = true
                cur.tagsMatched = true
            }
            if (compareItem.zodiac == cur.zodiac) {
                compareItem.zodiacMatched = true
                cur.zodiacMatched = true
            }
            if (compareItem.zodiacCompat == cur.zodiacCompat) {
                compareItem.zodiacCompatMatched = true
                cur.zodiacCompatMatched = true
            }
            if (compareItem.dayTags == cur.dayTags) {
                compareItem.dayTagsMatched = true
                cur.dayTagsMatched = true
            }
            if (compareItem.pengZu == cur.pengZu) {
                compareItem.pengZuMatched = true
                cur.pengZuMatched = true
            }
            if (compareItem.directions == cur.directions) {
                compareItem.directionsMatched = true
                cur.directionsMatched = true
            }
            if (compareItem.shichen == cur.shichen) {
                compareItem.shichenMatched = true
                cur.shichenMatched = true
            }
        }

        // 新增列表
        comparatorData.add(compareItem)
        // 重新排序
        sortDate(comparatorData)
    }

    /**
     * Pinned items come before unpinned ones. Pinned items sort by pinnedTime descending, and
     * unpinned ones by createTime ascending. Example: A pinned at 500, B pinned at 900, C unpinned
     * created at 100, D unpinned created at 50 gives B, A, D, C.
     */
    private fun sortDate(comparatorData: List<CompareItem>) {
        val sortList = comparatorData.sortedWith(Comparator { data1, data2 ->
            // first, 时间固定排序
            if (data1.pinnedTime != 0L && data2.pinnedTime != 0L) {
                return@Comparator if (data1.pinnedTime > data2.pinnedTime) -1 else 1
            } else if (data1.pinnedTime == 0L && data2.pinnedTime == 0L) { // 时间无
                return@Comparator if (data1.createTime > data2.createTime) 1 else -1
            } else {
                return@Comparator if (data1.pinnedTime == 0L) 1 else -1
            }
        })
        // Copying into a new ArrayList hands LiveData a new instance that stays mutable for later
        // casts.
        val data = ArrayList<CompareItem>()
        data.addAll(sortList)
        compareData.value = data
    }

    /**
     * Removes the entry for the same calendar day as data, compared by solar date rather than by
     * object identity.
     */
    fun delete(data: CompareItem) {
        val mutableList = compareData.value!! as MutableList<CompareItem>
        for (item in mutableList) {
            if (CalendarUtils.isSameDay(data.almanacData.solar, item.almanacData.solar)) {
                // The break right after remove stops the for-loop from iterating a list it has
                // just modified, which would otherwise throw ConcurrentModificationException.
                mutableList.remove(item)
                // Setting the same list instance again is what notifies observers of the removal.
                compareData.value = mutableList
                break
            }
        }
    }

    fun loadPageData() {
        // A null result is ignored. Only entries flagged "title_right_icon" are used, and if
        // several match, the last one wins.
        ApiClient.loadAd("227") {
            if (it == null) return@loadAd
            it.data.forEach { page ->
                when (page.flag) {
                    "title_right_icon" -> {
                        titleIconObserver.value = page
                    }
                }
            }
        }
    }

    /**
     * Persists only the date and the two timestamps of each item; display strings and matched
     * flags are rebuilt on the next restore.
     */
    override fun onCleared() {
        super.onCleared()
        val datas = compareData.value
        if (datas == null || datas!!.isEmpty()) {
            // Stores null rather than "[]". An empty array would parse successfully next time and
            // restore an empty list without the today/tomorrow defaults.
            PreferenceStore.putString(KEY_CACHE, null)
            return
        }
        val array = JsonArray()
        datas.forEach {
            val obj = JsonObject()
            obj.addProperty("date", it.almanacData.solar.timeInMillis)
            obj.addProperty("pinnedTime", it.pinnedTime)
            obj.addProperty("createTime", it.createTime)
            array.add(obj)
        }

        PreferenceStore.putString(KEY_CACHE, array.toString())
    }

    /**
     * A pinnedTime of zero means unpinned. Pinning stamps the current time, so the most recently
     * pinned item sorts first; unpinning returns the item to creation-time order.
     */
    fun pinned(data: CompareItem) {
        if (data.pinnedTime == 0L) {
            data.pinnedTime = System.currentTimeMillis()
        } else {
            data.pinnedTime = 0L
        }
        sortDate(compareData.value ?: ArrayList())
    }

    /**
     * Opens a picker starting at the current date; the chosen date is added through addToCompare.
     */
    fun showDatePickerDialog(view: View) {
        val dateListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(pickerView: DatePickerView?, type: Int, year: Int, monthOfYear: Int, dayOfMonth: Int, hour: Int, minute: Int, tag: String?) {
                // Years outside 1901 to 2100 are ignored with no message.
                if (year > 2100 || year < 1901) return

                var calendar: Calendar
                // Type 2 is a lunar date. The picker counts a leap month as an extra month right
                // after month run, so indices are remapped. With run = 4, picker month 5 becomes
                // 16 (run + 12), picker month 6 becomes 5, and months up to 4 are unchanged. With
                // run = 0 nothing changes.
                if (type == 2) {
                    val run = LunarCalendarUtils.getLeapMonth(year)
                    var finalMonth: Int = monthOfYear
                    if (run > 0 && monthOfYear == run + 1) finalMonth = run + 12 else if (run != 0 && monthOfYear > run) finalMonth = monthOfYear - 1
                    calendar = LunarCalendarUtils.lundarToSolar(year, finalMonth, dayOfMonth)
                } else {
                    // clear() zeroes every field, so the time starts at midnight before the hour
                    // is set. The picker's month is 1-based, hence the minus 1.
                    calendar = Calendar.getInstance()
                    calendar.clear()
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, monthOfYear - 1)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                // 固定为当天1点
                calendar.set(Calendar.HOUR_OF_DAY, 1)

                addToCompare(calendar)
            }
        }
        val datePicker = DatePickerDialog(view.context, dateListener)
        datePicker.showWithCalendar(Calendar.getInstance())
    }

    /**
     * An inner class, so its init can read the view model's mLunarDataFactory. Default arguments
     * compute the yi, ji, note and zodiac texts from almanacData. The remaining texts are filled
     * in init, so values passed for them in the constructor are overwritten.
     */
    inner class CompareItem(
            val almanacData: AlmanacData,
            var pinnedTime: Long = 0,
            val createTime: Long = System.currentTimeMillis(),
            var title: String? = almanacData.getYiText(5),
            var titleMatched: Boolean = false,
            var subtitle: String? = almanacData.getJiText(5),
            var subtitleMatched: Boolean = false,
            var note: String? = "${almanacData.animalzcStr}\n${almanacData.animalcsnsStr}",
            var noteMatched: Boolean = false,
            var detail: String? = null,
            var detailMatched: Boolean = false,
            var elements: String? = null,
            var elementsMatched: Boolean = false,
            var tags: String? = null,
            var tagsMatched: Boolean = false,
            var zodiac: String? = almanacData.getTaiShen(),
            var zodiacMatched: Boolean = false,
            var zodiacCompat: String? = null,
            var zodiacCompatMatched: Boolean = false,
            var dayTags: String? = null,
            var dayTagsMatched: Boolean = false,
            var pengZu: String? = null,
            var pengZuMatched: Boolean = false,
            var directions: String? = null,
            var directionsMatched: Boolean = false,
            var shichen: String? = null,
            var shichenMatched: Boolean = false) {
        init {
            // Eight "label：value" lines joined by newlines. The first uses almanac values as both
            // label and value; the rest use string resources as labels.
            detail = "${almanacData.huangdaoStr}：${almanacData.xingshenStr}\n" +
                    "${getResString(R.string.alc_hl_home_title_liuyao)}：${almanacData.getLiuYao()}\n" +
                    "${getResString(R.string.alc_hl_home_title_rilu)}：${almanacData.getFeixingHulu()}\n" +
                    "${getResString(R.string.alc_hl_home_title_wuhou)}：${almanacData.getWuHou()}\n" +
                    "${getResString(R.string.alc_hl_home_xingxiu)}：${almanacData.xingXiuStr}\n" +
                    "${getResString(R.string.alc_hl_home_title_nayin)}：${almanacData.getNayinWuxing()}\n" +
                    "${getResString(R.string.alc_hl_home_title_jingfujing)}：${almanacData.getJinFuJing()}\n" +
                    "${getResString(R.string.alc_hl_home_shi_er_shen)}：${almanacData.jianChuStr}"

            run {
                // cyclicalDay % 10 picks the stem index and % 12 the branch index. For example, 23
                // gives 3 and 11.
                val tianGan = Lunar.getTianGanString(almanacData.cyclicalDay % 10, mLunarDataFactory)
                val diZhi = Lunar.getDiZhiString(almanacData.cyclicalDay % 12, mLunarDataFactory)
                val belong = getResString(R.string.alc_hl_home_wuxing_analysis_belong)
                val alc_hl_home_tian_gan_cao = getResString(R.string.almanac_huangli_tiangan) + " $tianGan${belong}${almanacData.tianGanWuXingStr}"
                val alc_hl_home_di_zhi_cao = getResString(R.string.almanac_huangli_dizhi) + " $diZhi${belong}${almanacData.diZhiWuXingStr}"
                elements = "$alc_hl_home_tian_gan_cao\n$alc_hl_home_di_zhi_cao"
            }

            run {
                val sbTag = StringBuilder()
                // Each entry is followed by a space, and a newline is placed before every third
                // entry after the first. Six entries a to f give "a b c \nd e f ".
                almanacData.getJishenList().forEachIndexed { i, str ->
                    var prefix = ""

                    // 每三个换行
                    if (sbTag.isNotEmpty() && i % 3 == 0) {
                        prefix += "\n"
                    }
                    prefix += "$str "
                    sbTag.append(prefix)
                }
                tags = sbTag.toString()
            }

            run {
                // luckyzodiac must hold at least three valid indices into the animal array: the
                // first fills the 六合 line and the next two the 三合 line.
                val rawZodiac = getResStringArray(R.array.oms_mmc_animals)
                val index = almanacData.luckyzodiac
                zodiacCompat = "六合：${rawZodiac[index[0]]}\n三合：${rawZodiac[index[1]]} ${rawZodiac[index[2]]}"
            }

            run {
                val sbTag = StringBuilder()
                almanacData.getFeixingDescs().forEach { str ->
                    var prefix = ""
                    // Keeps only the first two characters of each description, each followed by a
                    // space.
                    prefix += "${str.take(2)} "
                    sbTag.append(prefix)
                }
                dayTags = sbTag.toString()
            }

            run {
                var pzGan = almanacData.pzGanLabel
                // Swaps the full-width space in both labels for an ASCII space.
                pzGan = pzGan.replace("　"," ")
                var pzZhi = almanacData.pzZhiLabel
                pzZhi = pzZhi.replace("　"," ")
                pengZu = "${pzGan}\n${pzZhi}"
            }

            run {
                // The full-width spaces after xi and gui separate the two entries on each of the
                // two lines.
                val xi = "喜:${almanacData.xishenfwStr}　"
                val cai = "财:${almanacData.caishenfwStr}"
                val gui = "贵:${almanacData.guishenfwStr}　"
                val sheng = "生:${almanacData.shengmenfwStr}"
                directions = "$xi$cai\n$gui$sheng"
            }

            run {
                // Takes the first 12 and the last 11 characters of each of the three strings,
                // giving two three-line blocks separated by a blank line. A 23-character string
                // splits exactly with no overlap.
                shichen = "${almanacData.shichenGanStr.take(12)}\n${almanacData.shichenZhiStr.take(12)}\n${almanacData.shichenjixiongStr.take(12)}\n\n${almanacData.shichenGanStr.takeLast(11)}\n${almanacData.shichenZhiStr.takeLast(11)}\n${almanacData.shichenjixiongStr.takeLast(11)}"
            }
        }
    }
}
