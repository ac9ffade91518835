/*
 * Extension functions that turn AlmanacData fields into display strings, lists and ShiChen rows.
 * These fields are indexes, '#'-separated strings and int arrays. Most lookups use a field value
 * directly as an index into a string-array resource read through ResourceUtils, so each value must
 * fall inside its array. The yi and ji texts share formatTextLimited, which wraps words into a
 * capped number of lines; when languageSetting is 4 it is skipped and items are joined with
 * commas. Both ShiChen builders walk shichenxiongji in step with the cyclical hour names of the
 * solar date.
 */
package com.velviria.almanac.expansion

import android.content.Context
import app.util4.AppConfig
import app.calendar.CalendarUtils
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.base.R
import com.velviria.almanac.base.algorithmic.AlmanacAlgorithm
import com.velviria.almanac.base.algorithmic.AlmanacCalendar
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.ShiChen
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.utils.Utils
import app.calendar.CalendarUtils as DateUtils
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.max

/**
 * If jieqi is not -1, returns a copy of solar. Otherwise it tries qiInMonth, then jieInMonth,
 * taking the first one for which getDayDiff(solar, it) is positive. If neither is, it falls back
 * to the term computed for the previous month.
 */
fun AlmanacData.getCurrentTerm():Calendar {
    //节
    val nextJJ: Calendar = Calendar.getInstance()
    // Copies only the instant into a new Calendar, so the later add() never changes solar itself.
    nextJJ.timeInMillis = solar.timeInMillis
    if(jieqi!= -1){
        return nextJJ
    }
    val day2qi = CalendarUtils.getDayDiff(solar,qiInMonth)
    if(day2qi>0){
        nextJJ.timeInMillis = qiInMonth.timeInMillis
    }else {

        val day2jie = CalendarUtils.getDayDiff(solar,jieInMonth)

        if(day2jie>0){
            nextJJ.timeInMillis = jieInMonth.timeInMillis
        }else {
            //在这里我们需要取得本月气的信息
            nextJJ.add(Calendar.MONTH, -1)

            //获取气的时间信息
            val index: Int = (nextJJ[Calendar.MONTH]) * 2 + 1
            val solarTermCalendar = Lunar.getSolarTermCalendar(nextJJ[Calendar.YEAR], index)
            nextJJ.timeInMillis = solarTermCalendar.timeInMillis
        }
    }
    return nextJJ
}

/**
 * Returns three entries from one array, for year, month and day, in that order.
 */
fun AlmanacData.getFeixingDescs() : List<String> {
    val list = arrayListOf<String>()

    val dizhi = ResourceUtils.getStringArray4(R.array.alc_data_feixing_desc)

    val lunarInfo = AlmanacDataManager.getLunarInfo(Utils.getContext(), lunar)

    var year = lunarInfo[0]
    var month = lunarInfo[1]

    // A positive value is replaced by the digit at string position 4, so it needs at least five
    // digits. For example, 20247 gives 7, and 7-1 selects the seventh entry. Non-positive values
    // are kept and clamped to index 0 below.
    year = year.takeIf { it>0 }?.let { it.toString()[4].digitToInt() }?:run { year }
    month = month.takeIf { it>0 }?.let { it.toString()[4].digitToInt() }?:run { month }

    val day = feixing[1][1]

    val format = dizhi[max(year-1,0)]
    list.add(format)

    val format1 = dizhi[max(month-1,0)]
    list.add(format1)

    val format2 = dizhi[max(day-1,0)]
    list.add(format2)

    return list
}

/**
 * Only the exact string "female" maps to 女; any other non-empty value maps to 男.
 */
fun getGenderText(gender:String?):String {
    if (gender.isNullOrEmpty()){
        return "未知"
    }
    return if (gender == "female") "女" else "男"
}

/**
 * count is the line limit passed to formatTextLimited; an empty or null jidata gives an empty
 * string.
 */
fun AlmanacData.getJiText(count:Int):String {
    var text: String = jidata?.toString()?:""
    if (text.isNotEmpty()) {
        text = if (AppConfig.languageSetting == 4) {
            text.replace(Regex("#"), ", ")
        } else {
            formatTextLimited(text.split("#"), count)

        }
    }
    return text
}


fun AlmanacData.getJishenList():List<String> {
    val jishenStr = jishen
    val resultTypeArray: List<String>
    resultTypeArray = if (jishenStr!=null) {
        // Splitting an empty string still yields one empty element; only null gives an empty list.
        jishenStr.split(Regex("#"))
    } else {
        ArrayList<String>()
    }
    return resultTypeArray
}

/**
 * jinfujing is used as a raw index; a value outside the array throws.
 */
fun AlmanacData.getJinFuJing():String{
     return ResourceUtils.getStringArray4(R.array.alc_data_jinfujing)[
    jinfujing
     ]
}

fun AlmanacData.getLiuYao(): String {
    return ResourceUtils.getStringArray4(R.array.alc_data_liuyao)[liuyao]
}

/**
 * Keeps only the part before the first '#', or the whole string when there is none.
 */
fun  AlmanacData.getNayinWuxing(): String {
    var nayinwuxingStr = nayinwuxingStr
    if (nayinwuxingStr.contains("#")) {
        nayinwuxingStr = nayinwuxingStr.substring(0, nayinwuxingStr.indexOf("#"))
    }
    return nayinwuxingStr
}

fun AlmanacData.getFeixingHulu():String{
   // luHu picks an entry from the di_zhi array, which then fills the format string.
   return  ResourceUtils.getFormattedString(
        R.string.alc_card_feixing_hulu, ResourceUtils.getStringArray4(R.array.oms_mmc_di_zhi)[luHu])
}
/**
 * 时辰列表数据
 */
fun AlmanacData.getShiChenList(context: Context): List<ShiChen> {
    // Used only for the nayin wuxing of each hour.
    val algorithm = AlmanacAlgorithm(context)

    val shiChenList = mutableListOf<ShiChen>()

    val cyclicalTimes = AlmanacCalendar.getCyclicalTimes(solarYear, solarMonth, solarDay)

    //各时辰吉凶
    val jiqiShuxingStr: IntArray = shichenxiongji

    val length: Int = jiqiShuxingStr.size
    // Builds one row per entry of shichenxiongji, so cyclicalTimes and every per-hour array need
    // at least that many items.
    for (i in 0 until length) {

        val shiChen = ShiChen()

        //时辰名称 子时
        val shiChenName = cyclicalTimes[i]
        shiChen.name = shiChenName

        //时辰时间 23:00~00:59
        val beginHour = if (i == 0) 23 else i * 2 - 1
        val endHour =  i * 2

        shiChen.time = String.format("%s:00~%s:59", if (beginHour < 10) "0$beginHour" else beginHour, if (endHour < 10) "0$endHour" else endHour)

        //时辰吉凶
        val jixiongStrId = if (jiqiShuxingStr[i] == 1) R.string.alc_hl_home_shichen_good else R.string.alc_hl_home_shichen_xiong

        shiChen.jixiong = context.getString(jixiongStrId)

        //时辰吉凶索引（用来设置背景）
        shiChen.jixiongIndex = jiqiShuxingStr[i]
        // 时辰对应的七官
        shiChen.organ = context.resources.getStringArray(R.array.alc_ys_qiguan)[i]

        // 对应时辰的生肖
        val index: Int = (i + 6) % 12
        shiChen.animal = ResourceUtils.getStringArray4(R.array.oms_mmc_animals)[index]

        // 时辰的出行
        shiChen.direction = ResourceUtils.getStringArray4(R.array.alc_shichen_chuxing)[i]

        // 时辰的星神
        shiChen.xingshen = AlmanacTextUtils.getZhiRiXingShen(context, cyclicalDay, i)

        //时辰纳音与五行
        val wuXingStr =  Lunar.getNaYingWuXingFromCyclica(Lunar.getCyclicalTime(lunar, i), algorithm)

        // Spaces replace every '#' so the nayin and its wuxing appear side by side.
        val result =   if (wuXingStr.contains("#")) wuXingStr.replace(Regex("#"), " ")
        else wuXingStr

        shiChen.wuxing = result
        shiChen.yi = ResourceUtils.getStringArray4(R.array.alc_ys_yi)[i]
        shiChen.ji = ResourceUtils.getStringArray4(R.array.alc_ys_ji)[i]

        //添加时辰信息
        shiChenList.add(shiChen)
    }
    return shiChenList
}

/**
 * Builds lighter rows (name, jixiong and index only) and flags the row for the current hour.
 */
fun AlmanacData.getShiChenWithCurrentHour():List<ShiChen> {
    val cyclicalTimes = AlmanacCalendar.getCyclicalTimes(solarYear, solarMonth, solarDay)
    var time_index = 0

    val shiChens = mutableListOf<ShiChen>()

    //各时辰吉凶
    val jiqiShuxingStr: IntArray = shichenxiongji
    for (jiqiShuxing in jiqiShuxingStr) {
        val shichen = ShiChen()

        //时辰名称
        val shiChenName: String = cyclicalTimes[time_index++]
        shichen.name = shiChenName

        //时辰吉凶
        val jixiongStrId: Int = if (jiqiShuxing == 1) R.string.alc_hl_home_shichen_good else R.string.alc_hl_home_shichen_xiong
        shichen.jixiong = ToastUtils.getString(jixiongStrId)
        //时辰吉凶索引（用来设置背景）
        shichen.jixiongIndex = jiqiShuxing

        //取得当前时间时辰
        val calendar2 = Calendar.getInstance()

        //取得当前小时数据
        var currentHourTemp = Lunar.getLunarTime(calendar2[Calendar.HOUR_OF_DAY])

        //子时按0处理
        if (currentHourTemp == 12) {
            currentHourTemp = 0
        }

        //如果是当前时辰，那么需要设置当前时辰为true
        if (DateUtils.isSameDay(calendar2, solar) && currentHourTemp == time_index - 1) {
            shichen.isCurrentHour = true
        }
        shiChens.add(shichen)
    }

    return shiChens
}

fun AlmanacData.getTaiShen():String{
    var taishenStr = AlmanacTextUtils.formatHashSeparated(Utils.getContext(),taishen)

    //显示模式不为4时，将最后两个字与前面用空格分开
    if (4 != AppConfig.languageSetting) {
        try {
            val taishens = arrayOfNulls<String>(2)
            taishens[0] = taishenStr.substring(0, taishenStr.length - 2)
            taishens[1] = taishenStr.substring(taishenStr.length - 2)
            taishenStr = taishens[0] + " " + taishens[1]
        } catch (e: Exception) {
        }
    }
    return taishenStr
}

fun AlmanacData.getWuHou():String{
   // wuhou is used as a raw index into the wuhou array.
   return ResourceUtils.getStringArray4(R.array.alc_data_wuhou)[wuhou]
}

// 按行数上限拼接文本：两字以内的词每行最多三个，较长的词单独成行
private fun formatTextLimited(arrsText:List<String>,tenGodsNum:Int):String{

    val sb = StringBuilder()

    // Set after a long word, so that the next short word counts as starting a new line.
    var hasEr = false
    var lineNum = 0
    var lineWordCount = 0

    arrsText.forEach { it ->
        if (it.length <= 2) {
            if (hasEr) {
                lineNum = lineNum.plus(1)
            }
            hasEr = false
            if (lineWordCount < 3 && lineNum <= tenGodsNum) {
                sb.append(it).append(" ")
                if (lineWordCount == 0) {
                    lineNum = lineNum.plus(1)
                }

            } else if (lineWordCount >= 3) {
                // A short word that overflows a full line is dropped when no further line is
                // allowed.
                if (lineNum.plus(1) <= tenGodsNum) {
                    sb.append("\n").append(it).append(" ")
                    lineNum = lineNum.plus(1)
                    lineWordCount = 0
                }
            }
            lineWordCount += 1
        } else {
            if (it.length > 2) {
                lineNum = lineNum.plus(1)
                // The first long word past the limit ends the output at once.
                if (lineNum > tenGodsNum) {
                    return sb.toString()
                }
                if (lineNum != 1) {
                    if (!hasEr) {
                        sb.append("\n")
                    }
                }
                sb.append(it)

                hasEr = true
                // A trailing newline is added only while another line is allowed and more words
                // may follow.
                if (lineNum.plus(1) <= tenGodsNum&&lineNum.plus(1)<arrsText.size) {
                    sb.append("\n")
                }
                lineWordCount = 0
            }
        }
    }

    return sb.toString()
}

/**
 * Same rules as getJiText, applied to yidata.
 */
fun AlmanacData.getYiText(count: Int):String {

    var yiText = yidata?.toString()?:""

    if (yiText.isNotEmpty()) {
        yiText = when ( AppConfig.languageSetting) {
            4 -> {
                yiText.replace(Regex("#"),", ")
            }
            else -> {

               formatTextLimited(yiText.split("#"), count)

            }
        }
    }
    return yiText
}

fun AlmanacData.isRestDay():Boolean {
  val isCaiTuHoliday =    AlmanacCalendar.isSpecialDay(caiTuId)
   // A caiTuId special day always counts as rest; holidays count only when isTiaoXiu is false.
   return isCaiTuHoliday || (!isTiaoXiu && (isHoliday||isPublicHoliday))
}
