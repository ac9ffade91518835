/*
 * Draws a 4x4 almanac widget for the current day. It reads one AlmanacData for a shared calendar
 * and formats many of its fields into a single RemoteViews. It also wires three tap targets: the
 * splash class, the details activity and the activity from getZeriMainActivity. The companion
 * holds the calendar and the last refresh date for the whole process. buildRemoteViews replaces
 * the calendar once its date differs from today, and onReceive redraws every placed instance
 * through onUpdate the first time one of two update actions arrives on a new day.
 */
package com.velviria.almanac.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import app.util4.AppConfig
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.ResourceUtils
import oms.mmc.util.StringUtils
import services.AppServices
import splash.SplashClassProvider
import java.util.Calendar

class AlcWidgetHuangLi4x4 : AlcBaseDayWidget() {

    /**
     * These are shared by every instance and broadcast in the process. The calendar keeps its
     * date until onReceive or a redraw sees a new day.
     */
    companion object {
        private var calendar: Calendar? = null
        /**
         * Set to now on every non-empty broadcast; only its date is read, to build today's key.
         */
        private var updateCalendar: Calendar? = null
        /**
         * The yyyyMMdd key of the last day that triggered a refresh. It is null until the first
         * matching broadcast, so the first one after the process starts always redraws.
         */
        private var lastUpdateDate: String? = null
    }


    override fun buildRemoteViews(paramContext: Context?, widgetId: Int): RemoteViews {

        // Comparing yyyyMMdd strings ignores the time of day. A calendar set at 23:50 is replaced
        // by the first draw after midnight, while one set at 08:00 stays, time included, for the
        // rest of that day.
        if (calendar == null || StringUtils.formatDate("yyyyMMdd", calendar!!.timeInMillis) !=
            StringUtils.formatDate("yyyyMMdd", System.currentTimeMillis())) {
            calendar = Calendar.getInstance()
        }
        // paramContext is dereferenced with !!, so a null context throws here before any view is
        // built.
        val views = RemoteViews(paramContext!!.packageName, R.layout.alc_wdt_huangli_4x4)

        //默认点击事件,打开App
        val activityC: Class<*> = SplashClassProvider.getSplashClass()
        val intentHuangLi = PendingIntentHelper.getPendingIntent(paramContext, activityC, widgetId)
        views.setOnClickPendingIntent(R.id.ll_container, intentHuangLi)
        val almanacHomeClass = AppServices.getInstance().getActionDispatcher().getDetailsActivity()
        val jijiJiexiClass = AppServices.getInstance().getActionDispatcher().getZeriMainActivity()
        val intentYiJi = Intent(paramContext, almanacHomeClass)
        intentYiJi.putExtra("TYPE", AlmanacType.YiJi.action)
        // DATE is stamped when the views are built, so a tap carries the time of the last redraw,
        // not the time of the tap.
        intentYiJi.putExtra("DATE", System.currentTimeMillis())
        // The request code is the widget id, so each instance has its own PendingIntent.
        // FLAG_UPDATE_CURRENT lets a redraw replace the DATE extra on an existing one.
        val pendingIntentYiJi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                paramContext,
                widgetId,
                intentYiJi,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(paramContext, widgetId, intentYiJi, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        views.setOnClickPendingIntent(R.id.tv_huangli_jiexi, pendingIntentYiJi)
        // This uses the same request code as the yi/ji intent but a different target class, so the
        // two PendingIntents stay distinct.
        val intentJiexi = Intent(paramContext, jijiJiexiClass)
        val pendingIntentJiexi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(paramContext, widgetId, intentJiexi, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(paramContext, widgetId, intentJiexi, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        views.setOnClickPendingIntent(R.id.tv_huangli_zeji, pendingIntentJiexi)

        // Every text below comes from this one AlmanacData for the shared calendar's date.
        val almData: AlmanacData = AlmanacDataManager.getAlmanacData(paramContext, calendar)
        //农历的天数
        val monthDays = LunarCalendarUtils.getLunarMonthDays(almData.lunarYear, almData.lunarMonth)
        // Spaces are removed from the day text before it fills the third slot of the alc_yueli_gz
        // format string.
        val dayGanZhi = AlmanacTextUtils.removeSpaces(almData.cyclicalDayStr)
        views.setTextViewText(
            R.id.tv_lunar_year,
            getFormattedString(paramContext, R.string.alc_yueli_gz, almData.cyclicalYearStr, almData.cyclicalMonthStr, dayGanZhi)
        )

        //  农历日
        val lunarDay = almData.lunarDayStr
        //  农历月
        val lunarMonth = Lunar.getLunarMonthString(almData.lunarMonth)
        var moon_day = false
        // More than 29 lunar month days, that is a 30-day month, selects 大 in the lunar date line;
        // otherwise it shows 小.
        if (monthDays > 29) {
            moon_day = true
        }
        views.setTextViewText(R.id.alc_widget_calendar_lunar, getFormattedString(paramContext,
            R.string.alc_widget_weth_lunar, lunarMonth, if ( moon_day ) "大" else "小", lunarDay
        ))

        //设置星宿信息
        views.setTextViewText(R.id.tv_huangdao_label, almData.huangdaoStr)

        //星宿
        views.setTextViewText(R.id.tv_huangdao, almData.xingshenStr )

        // 喜神、财神、贵神、生门方位
        views.setTextViewText(R.id.alc_normal_huangli_jishen_xi_tv, almData.xishenfwStr)
        views.setTextViewText(R.id.alc_normal_huangli_jishen_cai_tv, almData.caishenfwStr)
        views.setTextViewText(R.id.alc_normal_huangli_jishen_gui_tv, almData.guishenfwStr)
        views.setTextViewText(R.id.alc_normal_huangli_jishen_sheng_tv, almData.shengmenfwStr)

        //设置冲煞属性
        views.setTextViewText(R.id.alc_normal_huangli_zhengchong_view, almData.animalzcStr)

        // 获取宜的string
        val StrYi = almData.yidata.toString()
        //以#分割字符串
        val textYi = if (AppConfig.languageSetting == 4) {
            // With languageSetting 4, the '#'-separated items are joined by spaces on one line;
            // otherwise formatLines limits them to two lines.
            StrYi.replace("#", " ")
        } else {
            formatLines(StrYi.split("#").toTypedArray())
        }
        views.setTextViewText(R.id.tv_yi, textYi)
        // 获取忌的string
        val StrJi = almData.jidata.toString()
        // The ji list follows the same rule as the yi list.
        val textJi = if (AppConfig.languageSetting == 4) {
            StrJi.replace("#", " ")
        } else {
            formatLines(StrJi.split("#").toTypedArray())
        }
        views.setTextViewText(R.id.tv_ji, textJi)

        // 今天天干、地支五行
        val languageType = AppConfig.getLanguageType(paramContext)
        val tianGanWuXing = almData.tianGanWuXingStr.toString()
        val diZhiWuXing = almData.diZhiWuXingStr.toString()
        // Unless languageType is 3, the element is the second character, e.g. "XY" gives "Y". For
        // 3 it is everything from the first space onward, with the space kept, e.g. "X Yz" gives "
        // Yz".
        val tganwuxing = (if (3 != languageType) {
            tianGanWuXing[1]
        } else {
            tianGanWuXing.substring(tianGanWuXing.indexOf(" "), tianGanWuXing.length)
        }).toString()
        val tzhiwuxing = (if (3 != languageType) {
            diZhiWuXing[1]
        } else {
            diZhiWuXing.subSequence(diZhiWuXing.indexOf(" "), diZhiWuXing.length)
        }).toString()

        // 设置日柱天干和地支
        val ritiandi = almData.cyclicalDayStr
        // The day pillar text is split at its first '#'. The part before it gets the stem element
        // and the part after gets the branch element, e.g. "A#B" with "Y" and "Z" gives "AY" and
        // "BZ". Without a '#', substring(0, -1) throws.
        val beginTian = ritiandi.substring(0, ritiandi.indexOf("#"))
        val StringTian = beginTian + tganwuxing
        val finalTian = ritiandi.substring(ritiandi.indexOf("#") + 1, ritiandi.length)
        val StringDi = finalTian + tzhiwuxing

        // 纳音
        val nayin = almData.nayinwuxingStr
        // Only the text before the first '#' is kept, and then its first two characters are
        // dropped. "abcd#x" gives "cd", and a two-character value gives an empty tail.
        var string = ""
        var nayinTail = ""
        //判断#号
        if (nayin.contains("#") == true) {
            string = nayin.substring(0, nayin.indexOf("#"))
        } else {
            string = nayin
        }
        //切割纳音头
        if (string.length >= 2) {
            nayinTail = string.substring(2, string.length)
        } else {
            nayinTail = string
        }
        views.setTextViewText(R.id.tv_tiangan, StringTian)
        views.setTextViewText(R.id.tv_dizhi, StringDi)
        // The tail is shown after a full-width space.
        views.setTextViewText(R.id.tv_nayin, "　$nayinTail")

        // 吉祥生肖
        val animals = paramContext.resources.getStringArray(R.array.oms_mmc_animals)
        // The first three entries of luckyzodiac index the animals array. The first goes on its
        // own line, and the other two go below it, two spaces apart. Each index must be in range.
        val luckyzodiac = almData.luckyzodiac
        views.setTextViewText(
            R.id.tv_lucky_shengxiao,
            animals[luckyzodiac[0]] + "\n" + animals[luckyzodiac[1]] + "  " + animals[luckyzodiac[2]]
        )

        // 四柱: 年、月、日、时的天干与地支
        val yearGan = almData.cyclicalYearStr.replace("#", "").substring(0, 1)
        val monthGan = almData.cyclicalMonthStr.replace("#", "").substring(0, 1)
        val dayGan = almData.cyclicalDayStr.replace("#", "").substring(0, 1)
        // Each pillar string loses its '#'; its first character is the stem and its second the
        // branch, so "A#B" gives "A" and "B". The hour column comes ready-made from shichenGan and
        // shichenZhi.
        val ganLine = yearGan + " " + monthGan + " " + dayGan + " " + almData.shichenGan
        val yearZhi = almData.cyclicalYearStr.replace("#", "").substring(1, 2)
        val monthZhi = almData.cyclicalMonthStr.replace("#", "").substring(1, 2)
        val dayZhi = almData.cyclicalDayStr.replace("#", "").substring(1, 2)
        val zhiLine = yearZhi + " " + monthZhi + " " + dayZhi + " " + almData.shichenZhi
        views.setTextViewText(R.id.tv_sizhu, ganLine + "\n" + zhiLine)

        // 彭祖百忌
        views.setTextViewText( R.id.tv_pengzu, almData.pzGanLabel + "\n" + almData.pzZhiLabel )
        // 胎神今日胎神
        var taishen_text = AlmanacTextUtils.formatHashSeparated(paramContext, almData.taishen)
        // Outside languageSetting 4, the last two characters move to a second line, so "abcdef"
        // shows as "abcd" over "ef". Text shorter than two characters throws inside the try, and
        // tv_taishen is then not set.
        if (AppConfig.languageSetting != 4) {
            try {
                val taishenArray =
                    arrayOf(
                        taishen_text.substring(0, taishen_text.length - 2),
                        taishen_text.substring(taishen_text.length - 2)
                    )
                views.setTextViewText(R.id.tv_taishen, taishenArray[0] + "\n" + taishenArray[1] )
            }catch (e:Exception){}
        } else {
            views.setTextViewText(R.id.tv_taishen, taishen_text )
        }
        // 五候
        val wuHou =
            ResourceUtils.getStringArray4(R.array.alc_data_wuhou)
        // almData.wuhou is used directly as an index into the wuhou array.
        val str_wuhou = wuHou[almData.wuhou]
        views.setTextViewText(R.id.tv_wuhou, str_wuhou)
        try {
            // 吉星, 每4个一组
            val jixing_mix = almData.jishen
            // Items split on '#' are each appended with a leading space, and the first space is
            // then cut, so "a#b#c" gives "a b c". A null jishen leaves the string empty;
            // substring(1) then throws inside the try and tv_lucky_jixing is not set.
            val jixing_arr: List<List<String>> =
                jixing_mix?.split("#".toRegex())?.chunked(4) ?: ArrayList()
            var tempString = ""
            for (item in jixing_arr) {
                for (childItem in item) {
                    tempString += " $childItem"
                }
            }
            //去掉第一个空格
            val jixing_str = tempString.substring(1)
            views.setTextViewText(R.id.tv_lucky_jixing, jixing_str)
        }catch (e:Exception){}
        //日禄
        val lulu =
            ResourceUtils.getStringArray4(R.array.oms_mmc_di_zhi)
        // luHu indexes the oms_mmc_di_zhi array, and the picked entry fills the
        // alc_card_feixing_hulu format string.
        val struluhu = lulu[almData.luHu]
        val fe_text = ResourceUtils.getFormattedString(R.string.alc_card_feixing_hulu, struluhu )
        val fxhulu_value_day = fe_text
        views.setTextViewText(R.id.tv_rilu, fxhulu_value_day)
        //十二神
        views.setTextViewText(R.id.tv_shier_shen, almData.jianChuStr + "日" );

        return views
    }

    override fun getComponentName(context: Context?): ComponentName {
        return ComponentName(context!!, AlcWidgetHuangLi4x4::class.java)
    }

    override fun getEnableEventId(): String? {
        return "widget_huangli_4x4_enable"
    }

    override fun getDisableEventId(): String? {
        return "widget_huangli_4x4_disable"
    }


    //将文字格式化排版
    private fun formatLines(str: Array<String>): String {
        //设定最大行数为 2
        val MAX_LINE = 2
        // Lays out the split items in at most MAX_LINE lines. Items of up to two characters are
        // packed three per line, each with a trailing space, while longer items take a line of
        // their own, and whatever does not fit is dropped. For example, five short items A to E
        // give "A B C \nD E ".
        val builder = StringBuilder()
        var lastIsLong = false
        var line = 0
        var shortCount = 0
        for (i in str.indices) {
            if (str[i].length <= 2) {
                //是否是双占位的长文字
                if (lastIsLong) {
                    // A short item after a long one counts an extra line. So ["abc","de","fg"]
                    // gives "abc\nde " and drops "fg".
                    line++
                }
                //实际占用位:对短文字的的累计
                if (shortCount < 3 && line <= MAX_LINE) {
                    builder.append(str[i])
                    builder.append(" ")
                    // line is counted here only for the first item of the first row; later rows
                    // are counted where their newline is written.
                    if (shortCount == 0) {
                        line++
                    }
                } else if (shortCount >= 3) {
                    //验证实际占用的行数是否已满, 未满则新起一行
                    if (line + 1 <= MAX_LINE) {
                        // A fourth short item starts a new line only if one is left. shortCount is
                        // reset to 0 and then raised by the shared increment below, so the new
                        // line already counts this item.
                        builder.append("\n")
                        builder.append(str[i])
                        builder.append(" ")
                        line++
                        shortCount = 0
                    }
                }
                // This increment runs even when an item was skipped, so once both lines are full
                // every further short item is dropped.
                shortCount++
                lastIsLong = false
            } else if (str[i].length > 2) {
                // For long items, ["abcd","efgh","ijkl"] gives "abcd\nefgh"; the loop stops at the
                // third item, where line reaches 3.
                line++
                //验证实际占用行数
                if (line > MAX_LINE) {
                    break
                }
                //不是第一行, 且不是双占位的长文字则加换行
                if (line != 1 && !lastIsLong) {
                    // No newline is added before a long item that follows another long one, since
                    // the earlier item already wrote its trailing newline when a line was left.
                    builder.append("\n")
                }
                builder.append(str[i])
                //不是最后一行, 也不是最大行数则自动加换行
                if (line + 1 <= MAX_LINE && line + 1 < str.size) {
                    // A trailing newline is written only when another line is allowed and more
                    // items follow.
                    builder.append("\n")
                }
                lastIsLong = true
                shortCount = 0
            }
        }
        return builder.toString()
    }

    /**
     * Collects every id placed for this provider's component and passes them to onUpdate, so all
     * instances redraw together.
     */
    private fun refreshWidgets(context: Context) {
        val awm = AppWidgetManager.getInstance(context)
        val ids = awm.getAppWidgetIds(getComponentName(context))
        onUpdate(context, awm, ids)
    }

    /**
     * 广播接收
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // super runs first, so the base class sees every broadcast, including those this method
        // ignores; a null or empty action stops here.
        super.onReceive(context, intent)
        val action = intent?.action
        if (TextUtils.isEmpty(action)) {
            return
        }
        if(calendar == null) {
            calendar = Calendar.getInstance()
        }

        // Only the date of updateCalendar is used, to form today's key below.
        updateCalendar = Calendar.getInstance()
        if (action == "com.velviria.action.ACTION_UPDATE_IN_TIMES" || action == "oms.mmc.almanac.ACTION_WETH_UPDATE") {
            val todayDate = StringUtils.formatDate(
                "yyyyMMdd",
                updateCalendar?.timeInMillis ?: 0L
            )
            // Only the first matching broadcast of each day redraws; a second one with the same
            // yyyyMMdd key does nothing. The calendar is reset to now before refreshWidgets, so
            // the redraw uses today's date.
            if (lastUpdateDate == null || lastUpdateDate != todayDate) {
                lastUpdateDate = todayDate
                calendar = Calendar.getInstance()
                refreshWidgets(context)
            }
        }
    }

}
