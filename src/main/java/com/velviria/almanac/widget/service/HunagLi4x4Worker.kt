/*
 * Builds the home-screen widget's views for today's almanac and pushes them to AppWidgetManager
 * from a background worker. doWork reads two ids from the input data, looks up the stored
 * WidgetBean, and calls getWidgetView once for one given widget or once per installed id.
 * getWidgetView applies text colours through setTitleColor and setContentColor and draws rounded
 * top and bottom backgrounds sized from the stored widget size. It then wires the click targets
 * and fills every text view from the current day's almanac data, using getYiji to fit the suitable
 * and avoid lists into at most two lines. After updating, doWork always schedules the next
 * periodic run.
 */
package com.velviria.almanac.widget.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.work.WorkerParameters
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.CalendarConfig
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.base.service.BaseWidgetWorker
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.WidgetSizeStore
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import color.utils.ColorUtils
import services.AppServices
import splash.SplashClassProvider
import app.util4.AppConfig
import app.util4.WidgetIdStore
import display.DensityUtil
import java.util.Calendar

class HunagLi4x4Worker(context: Context, params: WorkerParameters) :
    BaseWidgetWorker(context, params) {

    companion object {

        /**
         * Hands scheduling to the base class's enqueue with this worker's class; doWork later
         * reads its ids from the input keys ID and WIDGET_ID.
         */
        fun startWorker(context: Context?, id: Int, widgetId: Int, type: String? = null) {
            BaseWidgetWorker.enqueue(context, id, widgetId, HunagLi4x4Worker::class.java, type)
        }

    }

    /**
     * Updates the single appWidgetId when one was supplied; otherwise it refreshes every installed
     * instance tied to the stored widget's id. In both cases the next periodic run is then
     * scheduled and the result is always success.
     */
    override suspend fun doWork(): Result {
        val widgetId = inputData.getInt("ID", -1)
        val appWidgetId = inputData.getInt("WIDGET_ID", -1)
        // May yield null, which every later use handles with safe calls, so the views fall back to
        // default colours and no click type.
        val widgetBean = WidgetIdStore.queryWidget(applicationContext, widgetId)
        if (appWidgetId != -1) {
            AppWidgetManager.getInstance(applicationContext).updateAppWidget(
                appWidgetId,
                getWidgetView(applicationContext, appWidgetId, widgetBean)
            )
        } else {
            // With no stored bean the lookup uses -1, and the loop does nothing if that returns no
            // ids.
            val widgetIds = WidgetIdStore.getInstalledWidgetIds(widgetBean?.id ?: -1)
            widgetIds.forEach {
                AppWidgetManager.getInstance(applicationContext).updateAppWidget(
                    it,
                    getWidgetView(applicationContext, it, widgetBean)
                )
            }
        }
        // Runs after both branches, so each execution keeps the periodic chain alive even when no
        // widget was updated.
        startPeriodicUpdateWork(widgetId, widgetBean?.type, 1L)
        return Result.success()
    }

    //获取小组件
    private fun getWidgetView(
        mContext: Context?,
        appWidgetId: Int,
        widgetBean: WidgetBean?
    ): RemoteViews? {
        if (mContext == null) {
            return null
        }
        val calendarConfig: CalendarConfig? = widgetBean?.calendarConfig
        val remoteViews =
            RemoteViews(mContext.packageName, R.layout.alc_layout_huangli_4x4)
        setTitleColor(remoteViews, calendarConfig)
        setContentColor(remoteViews, calendarConfig)

        // A non-positive stored size means none was recorded. On a 1080 px wide screen at density
        // 3 the fallback is width 1080 - 180 = 900 and height 882.
        var width = WidgetSizeStore(mContext).getWidth(appWidgetId)
        var height = WidgetSizeStore(mContext).getHeight(appWidgetId)
        if (width <= 0) width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(60f)
        if (height <= 0) height = DensityUtil.dp2px(294f)
        if (calendarConfig != null) {
            // The top strip is always 60 dp tall with 22 dp corners. alpha is a percentage scaled
            // to 0–255, so 50 gives 127 because 127.5 is truncated.
            val topBgColor = calendarConfig.titleColor
            // -2 marks "no custom colour" and selects the default red.
            val newColor: Int = if (topBgColor == -2) {
                Color.parseColor("#B0230F")
            } else {
                topBgColor
            }

            //透明背景色
            var topBitmap = RoundCornerBitmapFactory(width, DensityUtil.dp2px(60f))
                .createTopRoundBitmap(
                    Color.parseColor(
                        ColorUtils.toHex(
                            newColor, (calendarConfig.alpha * 255F / 100F).toInt(), true
                        )
                    ), DensityUtil.dp2px(22f)
                )

            remoteViews.setImageViewBitmap(R.id.ivTopBg, topBitmap)
        }

        // The bottom bitmap takes the remaining height, so the two images stack to the full widget
        // height; with the fallback size that is 882 - 180 = 702 px.
        if (calendarConfig != null) {
            val bottomBgColor = calendarConfig.bgColor
            val newColor: Int = if (bottomBgColor == -2)
                Color.parseColor("#FFFFFF") else bottomBgColor
            //透明背景色
            var bottomBitmap =
                RoundCornerBitmapFactory(width, height - DensityUtil.dp2px(60f))
                    .createBottomRoundBitmap(
                        Color.parseColor(
                            ColorUtils.toHex(
                                newColor, (calendarConfig.alpha * 255F / 100F).toInt(), true
                            )
                        ), DensityUtil.dp2px(22f)
                    )

            remoteViews.setImageViewBitmap(R.id.ivBottomBg, bottomBitmap)
        }

        //widget 点击
        val toActivity = SplashClassProvider.getSplashClass()
        // A tap anywhere on the container opens the splash class, keyed by appWidgetId.
        val intent = PendingIntentHelper.getPendingIntent(mContext, toActivity, appWidgetId)
        remoteViews.setOnClickPendingIntent(R.id.ll_container, intent)

        val yiJiClass = AppServices.getInstance().getActionDispatcher().getDetailsActivity()
        val hmClass = AppServices.getInstance().getActionDispatcher().getZeriMainActivity()

        //易忌详情
        val yiJiIntent = Intent(mContext, yiJiClass)
        yiJiIntent.putExtra("TYPE", AlmanacType.YiJi.action)
        // The timestamp is taken when the views are built, so the detail screen opens on the day
        // of the last refresh, not the day of the tap.
        yiJiIntent.putExtra("DATE", System.currentTimeMillis())

        // From Android 12 every PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing intent with the same request code, so DATE stays
        // current. Using appWidgetId as the request code keeps each widget instance's intent
        // separate.
        val pYiJiWidgetIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    mContext,
                    appWidgetId,
                    yiJiIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    mContext,
                    appWidgetId,
                    yiJiIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        remoteViews.setOnClickPendingIntent(R.id.tv_huangli_jiexi, pYiJiWidgetIntent)

        val hmIntent = Intent(mContext, hmClass)
        // This intent carries no extras, so on Android 12+ it is created with only FLAG_IMMUTABLE.
        val pHmIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    mContext,
                    appWidgetId,
                    hmIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    mContext,
                    appWidgetId,
                    hmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        remoteViews.setOnClickPendingIntent(R.id.tv_huangli_zeji, pHmIntent)

        // All almanac text below is for the device's current date and time in the default time
        // zone.
        val system = Calendar.getInstance()
        val almanacData = AlmanacDataManager.getAlmanacData(mContext, system)
        val monthDays = LunarCalendarUtils.getMonthDays(
            almanacData.lunarYear,
            almanacData.lunarMonth
        )

        remoteViews.setTextViewText(
            R.id.tv_lunar_year, ResourceUtils.getFormattedString(R.string.alc_yueli_gz,
                almanacData.cyclicalYearStr,
                almanacData.cyclicalMonthStr,
                AlmanacTextUtils.removeSpaces(almanacData.cyclicalDayStr))
        )
        // A lunar month longer than 29 days gets the "大" label and any other gets "小", so a 30-day
        // month gives "大" and a 29-day month gives "小".
        remoteViews.setTextViewText(
            R.id.alc_widget_calendar_lunar,
            ResourceUtils.getFormattedString(R.string.alc_widget_weth_lunar,
                Lunar.getLunarMonthString(almanacData.lunarMonth),
                if (monthDays > 29) "大" else "小",
                almanacData.lunarDayStr)
        )
        remoteViews.setTextViewText(R.id.tv_huangdao_label, almanacData.huangdaoStr)//黄道
        remoteViews.setTextViewText(R.id.tv_huangdao, almanacData.xingshenStr)//当日事宜

        //其他数据
        remoteViews.setTextViewText(R.id.alc_normal_huangli_jishen_xi_tv, almanacData.xishenfwStr)//喜神方位
        remoteViews.setTextViewText(R.id.alc_normal_huangli_jishen_cai_tv, almanacData.caishenfwStr)//财神方位
        remoteViews.setTextViewText(R.id.alc_normal_huangli_jishen_gui_tv, almanacData.guishenfwStr)//贵神方位
        remoteViews.setTextViewText(R.id.alc_normal_huangli_jishen_sheng_tv, almanacData.shengmenfwStr)//胜门方位
        //正冲
        remoteViews.setTextViewText(R.id.alc_normal_huangli_zhengchong_view, almanacData.animalzcStr)
        //宜忌
        var stringYiData = almanacData.yidata.toString()
        val dataYiji: String
        // In language setting 4 the '#'-separated list is shown flat with spaces; every other
        // setting goes through getYiji's two-line layout.
        if (AppConfig.languageSetting == 4) {
            dataYiji = stringYiData.replace("#", " ")
        } else {
            val arrayYi = stringYiData.split("#").toTypedArray()
            dataYiji = getYiji(arrayYi)
        }
        remoteViews.setTextViewText(R.id.tv_yi, dataYiji)
        stringYiData = almanacData.jidata.toString()
        val J: String
        if (AppConfig.languageSetting == 4) {
            J = stringYiData.replace("#", " ")
        } else {
            val arryj = stringYiData.split("#").toTypedArray()
            J = getYiji(arryj)
        }
        remoteViews.setTextViewText(R.id.tv_ji, J)


        val countryCodeOrDefault = AppConfig.getCountryCodeOrDefault(mContext)
        val mCountryCode = countryCodeOrDefault
        val tianGanWuXingStr = almanacData.tianGanWuXingStr.toString()
        val diZhiWuXingStr = almanacData.diZhiWuXingStr.toString()
        val lunarDayTianGan: String
        val lunarDayDiZhi: String
        // With country code 3 the text from the first space to the end is kept, leading space
        // included, so the string must contain a space or substring throws. Otherwise only the
        // character at index 1 is used.
        if (3 == mCountryCode) {
            lunarDayTianGan = tianGanWuXingStr.substring(
                tianGanWuXingStr.indexOf(" "),
                tianGanWuXingStr.length
            )
        } else {
            lunarDayTianGan = tianGanWuXingStr[1].toString()
        }
        if (3 == mCountryCode) {
            lunarDayDiZhi =
                diZhiWuXingStr.subSequence(diZhiWuXingStr.indexOf(" "), diZhiWuXingStr.length)
                    .toString()
        } else {
            lunarDayDiZhi = diZhiWuXingStr[1].toString()
        }
        // Despite their names, year and month come from the day string: the part before the first
        // '#' gets the stem text and the part after it gets the branch text. A string without '#'
        // makes substring throw.
        var year = almanacData.cyclicalDayStr
        year = year.substring(0, year.indexOf("#"))
        year += lunarDayTianGan
        var month = almanacData.cyclicalDayStr
        month = month.substring(month.indexOf("#") + 1, month.length)
        month += lunarDayDiZhi

        var fromat: String? = almanacData.nayinwuxingStr
        if (fromat!!.contains("#")) {
            fromat = fromat.substring(0, fromat.indexOf("#"))
        }

        if (fromat.length >= 2) {
            fromat = fromat.substring(2, fromat.length)
        }
        fromat = "\u3000" + fromat

        remoteViews.setTextViewText(R.id.tv_tiangan, year)
        remoteViews.setTextViewText(R.id.tv_dizhi, month)
        remoteViews.setTextViewText(R.id.tv_nayin, fromat)

        //幸运生肖
        val animals = mContext.getResources().getStringArray(R.array.oms_mmc_animals)
        // "#大利_好利_小利
        val luckyzodiac = almanacData.luckyzodiac
        // Each of the first three luckyzodiac values indexes the animals array: the first goes on
        // its own line and the next two share the second line, separated by two spaces.
        val sbBigLuckAnimal = StringBuilder()
        sbBigLuckAnimal.append(animals[luckyzodiac[0]])
        sbBigLuckAnimal.append("\n")
        sbBigLuckAnimal.append(animals[luckyzodiac[1]])
        sbBigLuckAnimal.append("  ")
        sbBigLuckAnimal.append(animals[luckyzodiac[2]])
        //大 好 小利的生肖
        remoteViews.setTextViewText(R.id.tv_lucky_shengxiao, sbBigLuckAnimal)


        //四柱
        //年柱天干地支
        val year1 = almanacData.cyclicalYearStr.replace("#", "").substring(0, 1)
        val year2 = almanacData.cyclicalYearStr.replace("#", "").substring(1, 2)
        //月柱天干地支
        val month1 = almanacData.cyclicalMonthStr.replace("#", "").substring(0, 1)
        val month2 = almanacData.cyclicalMonthStr.replace("#", "").substring(1, 2)
        //日柱天干地支
        val day1 = almanacData.cyclicalDayStr.replace("#", "").substring(0, 1)
        val day2 = almanacData.cyclicalDayStr.replace("#", "").substring(1, 2)
        //时柱天干地支
        val hour1 = almanacData.shichenGan
        val hour2 = almanacData.shichenZhi
        // Each pillar string has '#' removed, and its first two characters become stem and branch.
        // tv1 is the row of stems and tv2 the row of branches, in the order year, month, day,
        // hour, giving two lines of four.
        val tv1 = "$year1 $month1 $day1 $hour1"
        val tv2 = "$year2 $month2 $day2 $hour2"
        val sizhu = "$tv1\n$tv2"
        remoteViews.setTextViewText(R.id.tv_sizhu, sizhu)

        //彭祖百忌
        val pengZu = almanacData.pzGanLabel + "\n" + almanacData.pzZhiLabel
        remoteViews.setTextViewText(R.id.tv_pengzu, pengZu)
        //胎神
        val taishen = almanacData.taishen
        var taishenText = AlmanacTextUtils.formatHashSeparated(mContext, taishen)
        // Outside setting 4 the last two characters move to a second line. Text shorter than two
        // characters makes substring throw, and the empty catch then leaves tv_taishen as the
        // layout set it.
        if (4 != AppConfig.languageSetting) {
            try {
                val tsp = arrayOf("", "")
                tsp[0] = taishenText.substring(0, taishenText.length - 2)
                tsp[1] = taishenText.substring(taishenText.length - 2)
                remoteViews.setTextViewText(R.id.tv_taishen, tsp[0] + "\n" + tsp[1])
            } catch (e: Exception) {
            }
        } else {
            remoteViews.setTextViewText(R.id.tv_taishen, taishenText)
        }
        //物候
        val array = ResourceUtils.getStringArray(R.array.alc_data_wuhou)
        // wuhou is a direct index into the resource array, so it must lie within the array's
        // bounds.
        val wuhou = array[almanacData.wuhou]
        remoteViews.setTextViewText(R.id.tv_wuhou, wuhou)
        try {
            // The entries are grouped in fours and then flattened, so the shown text is just the
            // entries joined by single spaces: "a#b#c#d#e" gives groups [a,b,c,d] and [e], then "a
            // b c d e".
            val jishens = almanacData.jishen
            val jishenList: MutableList<List<String>> =
                ArrayList()
            if (jishens != null) {
                val split = jishens.split(Regex("#"))
                var list = ArrayList<String>()
                for (s in split) {
                    list.add(s)
                    if (list.size == 4) {
                        jishenList.add(list)
                        list = ArrayList()
                    }
                }
                if (list.size > 0) {
                    jishenList.add(list)
                }
            }
            var sbJi = ""
            for (list in jishenList) {
                for (it in list) {
                    sbJi += " $it"
                }
            }
            // Strips the leading space added before the first entry. With a null jishen, sbJi is
            // empty and substring(1) throws, so the catch leaves tv_lucky_jixing unchanged.
            sbJi = sbJi.substring(1)

            remoteViews.setTextViewText(R.id.tv_lucky_jixing, sbJi)
        } catch (e: Exception) {
        }
        // luHu indexes the earthly-branch array, and the chosen entry is inserted into the
        // formatted string.
        val luzu =
            ResourceUtils.getFormattedString(R.string.alc_card_feixing_hulu, ResourceUtils.getStringArray(R.array.oms_mmc_di_zhi)[almanacData.luHu])
        //飞星 禄补
        remoteViews.setTextViewText(
            R.id.tv_rilu,
            luzu
        )

        //十二神
        remoteViews.setTextViewText(R.id.tv_shier_shen, almanacData.jianChuStr + "日")

        val appContext = applicationContext
        // The bottom area reuses the splash class, but through the typed helper, which also
        // receives the widget's type (null without a bean).
        val pendingIntent4 =
            PendingIntentHelper.getTypePendingIntent(appContext, SplashClassProvider.getSplashClass(), appWidgetId, widgetBean?.type)
        //点击底部
        remoteViews.setOnClickPendingIntent(R.id.llBottom, pendingIntent4)
        return remoteViews
    }

    private fun setTitleColor(remoteViews: RemoteViews, calendarConfig: CalendarConfig?) {
        // -2 or a missing config gives white for the four header texts on the coloured top strip.
        val topTextColor = if (calendarConfig != null
            && calendarConfig.titleTextColor != -2
        ) {
            calendarConfig.titleTextColor
        } else {
            Color.WHITE
        }
        remoteViews.setTextColor(R.id.tv_lunar_year, topTextColor)
        remoteViews.setTextColor(R.id.alc_widget_calendar_lunar, topTextColor)
        remoteViews.setTextColor(R.id.tv_huangli_jiexi, topTextColor)
        remoteViews.setTextColor(R.id.tv_huangli_zeji, topTextColor)
    }

    private fun setContentColor(
        remoteViews: RemoteViews,
        calendarConfig: CalendarConfig?
    ) {
        // Body text falls back to dark #1B1E27 when the config is absent or holds the -2 default
        // marker; otherwise the configured colour is used.
        val textColor = if (calendarConfig != null
            && calendarConfig.textColor == -2
        ) {
            Color.parseColor("#1B1E27")
        } else if (calendarConfig != null) {
            calendarConfig.textColor
        } else {
            Color.parseColor("#1B1E27")
        }
        remoteViews.setTextColor(R.id.tv_huangdao, textColor)//黄道

        remoteViews.setTextColor(R.id.alc_normal_huangli_jishen_cai_tv, textColor)
        remoteViews.setTextColor(R.id.alc_normal_huangli_jishen_xi_tv, textColor)
        remoteViews.setTextColor(R.id.alc_normal_huangli_jishen_gui_tv, textColor)
        remoteViews.setTextColor(R.id.alc_normal_huangli_jishen_sheng_tv, textColor)
        remoteViews.setTextColor(R.id.alc_normal_huangli_zhengchong_view, textColor)

        remoteViews.setTextColor(R.id.tv_yi, textColor)
        remoteViews.setTextColor(R.id.tv_ji, textColor)
        remoteViews.setTextColor(R.id.tv_pengzu, textColor)
        remoteViews.setTextColor(R.id.tv_tiangan, textColor)
        remoteViews.setTextColor(R.id.tv_dizhi, textColor)
        remoteViews.setTextColor(R.id.tv_nayin, textColor)
        remoteViews.setTextColor(R.id.tv_lucky_shengxiao, textColor)
        remoteViews.setTextColor(R.id.tv_taishen, textColor)
        remoteViews.setTextColor(R.id.tv_sizhu, textColor)

        remoteViews.setTextColor(R.id.tv_wuhou, textColor)

        remoteViews.setTextColor(R.id.tv_lucky_jixing, textColor)
        remoteViews.setTextColor(R.id.tv_rilu, textColor)

        remoteViews.setTextColor(R.id.tv_shier_shen, textColor)

    }

    /**
     * Lays out the entries in at most two lines. Entries of up to two characters go three to a
     * line, each followed by a space, and every longer entry takes a whole line; whatever does not
     * fit is dropped. For example, seven short entries a…g give "a b c \nd e f " and g is lost,
     * while ["xyz","p"] gives "xyz\np ".
     */
    private fun getYiji(arrayYi: Array<String>): String {
        var dataYiji = StringBuilder()
        // 完全显示
        var lineNub = 0
        // lineNub counts lines started so far, and oneNub counts short entries on the current
        // line.
        var oneNub = 0
        // Records whether the previous entry was a long one, since a long entry ends its own line.
        var comprehensure = false
        // 隐藏省略显示
        for (i in arrayYi.indices) {
            // A short entry after a long one opens a new line. The first short entry of the list
            // is what starts line one.
            if (arrayYi[i].length <= 2) {
                if (comprehensure) {
                    lineNub += 1
                }
                if (oneNub < 3 && lineNub <= 2) {
                    dataYiji.append(arrayYi[i])
                    dataYiji.append(" ")
                    if (oneNub == 0 && !comprehensure) {
                        lineNub += 1
                    }
                } else if (oneNub >= 3 && lineNub + 1 <= 2) {
                    // A fourth short entry wraps to line two, but only while line two is still
                    // free; after that, short entries are skipped but still counted.
                    if (oneNub >= 3) {
                        dataYiji.append("\n")
                        dataYiji.append(arrayYi[i])
                        dataYiji.append(" ")
                        oneNub = 0
                        lineNub += 1
                    }
                }

                oneNub += 1
                comprehensure = false
            } else if (arrayYi[i].length > 2) {
                // A long entry claims a line of its own, and a third line ends the loop. A newline
                // is put in front only when it follows short entries on an earlier line, because a
                // preceding long entry has already ended its line.
                lineNub += 1
                if (lineNub > 2) {
                    break
                }
                if (lineNub != 1 && !comprehensure) {
                    dataYiji.append("\n")
                }
                dataYiji.append(arrayYi[i])
                comprehensure = true
                oneNub = 0

                // The trailing break is added only while another line is still allowed and entries
                // remain after this one.
                if (lineNub + 1 <= 2 && i + 1 < arrayYi.size) {
                    dataYiji.append("\n")
                }
            }
        }
        return dataYiji.toString()
    }


}
