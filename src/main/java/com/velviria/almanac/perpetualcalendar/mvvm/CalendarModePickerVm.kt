/*
 * Keeps the calendar's current display mode and its filter choices (luck-day type, festival types,
 * direction, city), and turns them into per-day drawing through the decor that getCalendarDecor
 * returns. Each picker method stores its choice and calls updateMonthView, which sets
 * onFilterOptionsSelected so an observer can redraw the month. The decor holds no copy of this
 * state. Its draw callbacks read calendarMode, the filters, weatherData, holidayData and
 * dateImageData each time they run, so a change only shows on the next redraw. Two network loads
 * feed this state: loadWeatherData fills weatherData for the chosen city, and loadDateImage fills
 * dateImageData and holidayData.
 */
package com.velviria.almanac.perpetualcalendar.mvvm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.DateImageResp
import com.velviria.almanac.base.bean.HorseImageBean
import com.velviria.almanac.base.bean.weather.WeatherDaliyData
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.calendar.DirectionOptions
import com.velviria.almanac.calendar.FestivalTypeOptions
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onCheckSuccess
import com.velviria.almanac.expansion.containsWord
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.getStringArray
import com.velviria.almanac.expansion.parseDate
import com.velviria.almanac.modelnterface.constant.FestivalUrls
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDaliy
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.utils.Utils
import com.velviria.feast.core.Feast
import app.router.WeatherService
import app.calendar.CalendarUtils
import almanac.festival.FestivalCalculator
import display.DensityUtil
import com.lzy.okgo.OkGo
import services.AppServices
import converter.JsonConverter
import decor.DPDecor
import app.util4.AppConfig
import com.talvavan.pay.http.PayHttpApi
import oms.mmc.util.LogUtil
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.max

class CalendarModePickerVm : LoadingViewModel() {

    /**
     * Holds the running loadDateImage coroutine so that a new call can cancel the previous one
     * before starting.
     */
    private var imgDataJob: Job? = null
    /**
     * Holds the running weather request, so that only the most recently picked city's response can
     * write weatherData.
     */
    private var weatherDataJob: Job? = null

    /**
     * Lunar day names, looked up with lunarDay - 1, so lunar day 1 reads index 0.
     */
    private val lunarDays by lazy {
        getStringArray(R.array.oms_mmc_lunar_day)
    }

    /**
     * Built once, in a fixed order, from the action dispatcher. Each getLunarData result is cast
     * to ZeriType and skipped when null, and a last entry from newZeYiType over getYijiList is
     * added whenever the dispatcher exists. With no dispatcher the list stays empty, but
     * luckDayFilter reads index 0 of it while the view model is being built.
     */
    val luckDayFilterOptions by lazy {

        val ret = mutableListOf<ZeriType>()

        AppServices.getInstance().getActionDispatcher()?.run {
            val array = getYijiList()

            getLunarData(2, 49)?.let {
                ret.add(it as ZeriType)
            }

            getLunarData(1, 13)?.let {
                ret.add(it as ZeriType)
            }

            getLunarData(4, 21)?.let {
                ret.add(it as ZeriType)
            }

            getLunarData(2, 70)?.let {
                ret.add(it as ZeriType)
            }

            getLunarData(2, 18)?.let {
                ret.add(it as ZeriType)
            }

            getLunarData(2, 42)?.let {
                ret.add(it as ZeriType)
            }

            getLunarData(3, 62)?.let {
                ret.add(it as ZeriType)
            }

            getLunarData(5, 2)?.let {
                ret.add(it as ZeriType)
            }

            getLunarData(2, 6)?.let {
                ret.add(it as ZeriType)
            }

            ZeriType.newZeYiType(array, 47, 46).run {
                ret.add(this)
            }


        }

        ret
    }


    /**
     * The full set of festival types. festivalFilter starts as a copy of it, so every type starts
     * out selected.
     */
    val festivalFilterOptions by lazy {
        listOf(
            FestivalTypeOptions.JieQi,
            FestivalTypeOptions.GuoNei,
            FestivalTypeOptions.ChuanTong,
            FestivalTypeOptions.Fo,
            FestivalTypeOptions.Dao,
            FestivalTypeOptions.GuoJi
        )
    }

    // 城市选择数据
    val cityOptions by lazy {
        // A MutableList, so updateCityList can clear and refill this same instance while the
        // adapter keeps its reference to it.
        getCityList()
    }

    /**
     * The first entry is the starting value of directionFilter.
     */
    val directionFilterOptions by lazy {
        listOf(
            DirectionOptions.CaiShen,
            DirectionOptions.XiShen,
            DirectionOptions.GuiShen,
            DirectionOptions.ShengMen,
        )
    }

    /**
     * Null until onModePicker runs. Until then every mode switch in the decor falls through to its
     * default branch.
     */
    private var calendarMode: CalendarMode? = null
    private var luckDayFilter: ZeriType? = luckDayFilterOptions[0]
    /**
     * A separate ArrayList, so toggling in onFestivalChange never changes festivalFilterOptions.
     */
    private val festivalFilter = ArrayList(festivalFilterOptions)
    private var directionFilter = directionFilterOptions[0]

    // 当前城市的天气数据
    private var weatherData: List<WeatherDaliy>? = null
    /**
     * Readable from outside, but only onModePicker and onCityPicker assign it.
     */
    var cityFilter: CityInfo? = null
        private set

    /**
     * Starts with the cities the weather service has stored and always appends a placeholder with
     * cityId "-1" as the last item. The result is never empty; when no cities are stored, the
     * placeholder sits at index 0.
     */
    private fun getCityList(): MutableList<CityInfo> {
        val list = mutableListOf<CityInfo>()


        WeatherService.getCityList(Utils.getApp())?.let {
            list.addAll(it)
        }

        CityInfo().apply {
            cityId = "-1"
            city = "选择城市"
        }.run {
            list.add(this)
        }

        return list
    }

    /**
     * Weather loading is triggered only for WeatherMode. It picks the first city when none is
     * chosen yet and that entry is a real city rather than the "-1" placeholder. Example: with [A,
     * placeholder], A is selected and loaded; with only [placeholder], cityFilter stays null and
     * nothing is fetched. No redraw is requested here; the finished weather load asks for one.
     */
    fun onModePicker(mode: CalendarMode) {
        calendarMode = mode

        if(calendarMode == CalendarMode.WeatherMode){
            if (cityFilter == null && cityOptions.isNotEmpty() && cityOptions[0].cityId != "-1") {
                cityFilter = cityOptions[0]
            }

            cityFilter?.let {
                loadWeatherData(it)
            }
        }
    }

    /**
     * weatherData is cleared and redrawn before the fetch, so the previous city's weather is not
     * shown against the new city while the request runs.
     */
    fun onCityPicker(cityInfo: CityInfo) {
        cityFilter = cityInfo

        // 释放老数据
        weatherData = null
        updateMonthView()

        loadWeatherData(cityInfo)
    }

    fun onDirectionPicker(direction: DirectionOptions) {
        directionFilter = direction
        updateMonthView()
    }

    /**
     * Toggles membership. Selecting a type twice removes it again, and the change is redrawn right
     * away.
     */
    fun onFestivalChange(type: FestivalTypeOptions) {
        if (festivalFilter.contains(type)) {
            festivalFilter.remove(type)
        } else {
            festivalFilter.add(type)
        }


        updateMonthView()
    }

    /**
     * Null is allowed. In that case isLuckDay returns false, so no day gets the luck-day
     * highlight.
     */
    fun onLuckDayPicker(luckDayFilter: ZeriType?) {
        this.luckDayFilter = luckDayFilter
        updateMonthView()
    }

    /**
     * Matches by cityId, so a new CityInfo instance from a reloaded list still counts as selected.
     */
    fun isCitySelected(info: CityInfo): Boolean {
        return cityFilter?.cityId == info.cityId
    }

    fun isDirectionSelected(direction: DirectionOptions): Boolean {
        return directionFilter == direction
    }

    fun isFestivalSelected(type: FestivalTypeOptions): Boolean {
        return festivalFilter.contains(type)
    }

    /**
     * Matches by id, not by instance.
     */
    fun isLuckDaySelected(type: ZeriType): Boolean {
        return luckDayFilter?.id == type.id
    }

    /**
     * Cancels any earlier request, then asks for 15 days of daily weather starting at offset 0,
     * keyed by the city name. With IF_NONE_CACHE_REQUEST, a cached response up to two hours old is
     * used instead of the network.
     */
    private fun loadWeatherData(info: CityInfo) {
        weatherDataJob?.cancel()
        weatherDataJob = doUILaunch {
            doIOResult {
                val params = HttpParams().apply {
                    put("location", info.city)
                    put("start", 0.toString())
                    put("days", 15.toString())
                }
                val request = OkGo.get<WeatherDaliyData>(ApiClient.weatherHost + "/weather/daily.json")

                // The request runs synchronously inside the block on the IO dispatcher and resumes
                // exactly once, with the data or with the response error (UnknownError when there
                // is none).
                suspendCancellableCoroutine<WeatherDaliyData> { cont ->
                    val type = object : TypeToken<WeatherDaliyData>() {}.type
                    request.params(params)
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
                    request.converter(JsonConverter<WeatherDaliyData>(type))
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        cont.resume(response.getData())
                    } else {
                        cont.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }
                .onCheckSuccess {
                    // Only the first result's daily list is kept. An empty result leaves
                    // weatherData unchanged, which after onCityPicker means null.
                    if (!it.results.isNullOrEmpty()) {
                        weatherData = it.results[0].daily
                    }

                    // Redraws only if the user is still in weather mode when the response arrives.
                    if (calendarMode == CalendarMode.WeatherMode) {
                        updateMonthView()
                    }

                }
                ?.onCheckError {

                }
        }

    }




    /**
     * Each call builds a new decor with its own paints and icon cache. Its callbacks read the view
     * model's fields at draw time, so one decor follows every later filter change.
     */
    fun getCalendarDecor(activity: Activity): DPDecor {
        return object : DPDecor {
            // 天气图标画笔
            private val weatherPaint: Paint by lazy {
                Paint().apply {
                    isAntiAlias = true
                }
            }

            // 图片画笔
            private val imagePaint: Paint by lazy {
                Paint().apply {

                }
            }


            /**
             * One paint is shared by the corner mark, the overlay text and the day text. Each of
             * them sets color, size, alignment and style again before drawing, so no settings leak
             * between callbacks.
             */
            private val textPaint: Paint by lazy {

                // 文本画笔
                Paint().apply {

                }
            }

            // 文本背景画笔
            private val textBgPaint: Paint by lazy {
                Paint().apply {

                }
            }

            /**
             * Scaled weather icons keyed by drawable resource id. Weak references let the bitmaps
             * be collected, after which drawWeatherIcon decodes them again.
             */
            private val bitmapArray = SparseArray<WeakReference<Bitmap>>()

            /**
             * Draws a filled circle of radius 5dp near the top-right corner and a white 6dp
             * character on it. The circle's center x is right - 2dp - 5dp, and its center y is top
             * + half of 2dp + 5dp. The caller's paint is recolored for the circle.
             */
            override fun drawCornerMark(canvas: Canvas, rect: Rect, paint: Paint, data: AlmanacDay) {
                val size = DensityUtil.dp2px(2)
                val padding = DensityUtil.dpToPxFloat(5f)
                val x = rect.right.toFloat() - size
                val y = rect.top.toFloat() + size / 2 + padding
                val x1 = x - padding

                textPaint.apply {
                    color = Color.WHITE
                    textSize = DensityUtil.dpToPxFloat(6.0f)
                }

                // Holiday is tested first, so a day flagged as both holiday and workday shows only
                // the holiday mark.
                if (data.isHoliday) {
                    val textX = x - padding * 2 + DensityUtil.dpToPxFloat(2f)
                    paint.color = Color.parseColor("#B0230F")
                    canvas.drawCircle(x1, y, padding, paint)
                    canvas.drawText("假", textX, y + DensityUtil.dpToPxFloat(2f), textPaint)
                } else if (data.isWorkday) {
                    val textX = x - padding * 2 + DensityUtil.dpToPxFloat(2f)
                    paint.color = Color.parseColor("#557BD4")
                    canvas.drawCircle(x1, y, padding, paint)
                    canvas.drawText("班", textX, y + DensityUtil.dpToPxFloat(2f), textPaint)
                }
            }

            /**
             * Returns true only when a highlight was painted, and false for days or modes with no
             * highlight. Style and alpha come from the caller's paint, so fades applied by the
             * caller carry over.
             */
            override fun drawBackground(canvas: Canvas, rect: Rect, radius: Float, paint: Paint, data: AlmanacDay): Boolean {

                imagePaint.style = paint.style
                imagePaint.alpha = paint.alpha

                when (calendarMode) {
                    /**
                     * 吉日
                     */
                    CalendarMode.LuckDayMode -> {
                        // The highlight depends on luckDayFilter through isLuckDay, so changing
                        // the luck-day pick changes which cells are painted.
                        if (isLuckDay(data)) {
                            imagePaint.color = Color.parseColor("#33C69B70")

                            canvas.drawRoundRect(
                                RectF(rect),
                                radius,
                                radius,
                                imagePaint
                            )

                            return true
                        }
                    }

                    /**
                     * 斋日
                     */
                    CalendarMode.FastDayMode -> {
                        // Fast days are decided only from the lunar day and lunar month, and the
                        // filters play no part.
                        if (FestivalCalculator.isFastDay(data.lunarDay, data.lunarMonth)) {
                            imagePaint.color = Color.parseColor("#33C69B70")

                            canvas.drawRoundRect(
                                RectF(rect),
                                radius,
                                radius,
                                imagePaint
                            )

                            return true
                        }
                    }

                    /**
                     * 马年
                     */
                    CalendarMode.HorseMode -> {
                        // holidayData stays null until loadDateImage finishes, so no day is
                        // highlighted before then. The first timestamp that falls on this day
                        // paints and returns.
                        holidayData?.forEach {
                            val cal = Calendar.getInstance().apply { timeInMillis = it }
                            if (CalendarUtils.isSameDay(data.solar, cal)) {
                                imagePaint.color = Color.parseColor("#FFFEA0")

                                canvas.drawRoundRect(
                                    RectF(rect),
                                    radius,
                                    radius,
                                    imagePaint
                                )

                                return true
                            }
                        }
                    }

                    else -> {}
                }

                return false
            }

            /**
             * Clips to the cell and scales the bitmap to a target width, keeping the aspect ratio.
             * A bitmap wider than the cell gets the cell width in HorseMode and cell width + 20 px
             * otherwise, with the clip cutting the overflow. A narrower bitmap keeps its own
             * width. Example: a 200x100 bitmap in an 80 px cell outside HorseMode gets width 100
             * and height 100*100/200 = 50, starting at centerX - 50, 5dp below the top.
             */
            override fun drawImage(
                canvas: Canvas,
                rect: Rect,
                x: Float,
                y: Float,
                paint: Paint,
                bitmap: Bitmap,
                needFull: Boolean
            ) {
                // save and the restore placed after the try/catch keep the clip from staying on
                // the canvas for later cells, even when drawing throws.
                canvas.save()
                canvas.clipRect(rect)

                try {
                    imagePaint.alpha = paint.alpha

                    val targetWidth =
                        if (bitmap.width > rect.width()) if (calendarMode == CalendarMode.HorseMode) rect.width() else rect.width() + 20 else bitmap.width
                    // Integer arithmetic, so fractional heights are truncated.
                    val targetHeight = bitmap.height * targetWidth / bitmap.width // 保持宽高比

                    val padding = DensityUtil.dpToPxFloat(5f)
                    val startX = rect.centerX() - targetWidth / 2f
                    val startY = rect.top + padding
                    val destRect = RectF(
                        startX,
                        startY,
                        startX + targetWidth,
                        startY + targetHeight
                    )

                    val sourceRect = Rect(0, 0, bitmap.width, bitmap.height)
                    canvas.drawBitmap(bitmap, sourceRect, destRect, imagePaint)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                canvas.restore()

            }

            /**
             * Stretches the whole bitmap over the cell rectangle, so the aspect ratio is not
             * preserved here, unlike in drawImage.
             */
            override fun drawCover(
                canvas: Canvas,
                rect: Rect,
                radius: Float,
                paint: Paint,
                data: AlmanacDay,
                bitmap: Bitmap
            ) {
                imagePaint.apply {
                    alpha = paint.alpha
                }

                val sourceRect = Rect().apply {
                    left = 0
                    top = 0
                    right = bitmap.width
                    bottom = bitmap.height
                }

                canvas.drawBitmap(
                    bitmap,
                    sourceRect,
                    RectF(rect),
                    imagePaint
                )
            }

            /**
             * Only HorseMode produces text here, taken from the network festival data. Text longer
             * than 4 characters is split over two lines of at most 4 characters, the first at newY
             * and the second at y - 2, on a translucent box that reaches the cell bottom. Example:
             * a 10-character string draws characters 0-3 and then 4-7, and the rest is dropped.
             * Text of up to 4 characters is drawn as one line.
             */
            override fun drawOverlayText(
                canvas: Canvas,
                rect: Rect,
                left: Float,
                y: Float,
                paint: Paint,
                data: AlmanacDay,
                needFull: Boolean
            ) {
                textPaint.apply {
                    alpha = paint.alpha
                    textAlign = Paint.Align.LEFT
                    textSize = paint.textSize

                    // Lunar days 1 and 15 get a fixed text color; every other day uses the
                    // caller's color.
                    if (data.lunarDay == 1 || data.lunarDay == 15) {
                        color = Color.parseColor("#B0230F")
                    } else {
                        color = paint.color
                    }

                    style = paint.style
                }

                textBgPaint.apply {
                    style = Paint.Style.FILL
                    color = Color.parseColor("#80ffffff")
                }

                // Any mode other than HorseMode gives null, so the let block and all drawing are
                // skipped.
                when (calendarMode) {
                    CalendarMode.HorseMode -> getFestivalTextFromNet(data)
                    else -> null
                }?.let {
                    if (it.isBlank()) {
                        return
                    }

                    val fontHeight = textPaint.descent() - textPaint.ascent()
                    val halfFontHeight = fontHeight / 2
                    if (it.length > 4) {

                        val newY = rect.bottom - halfFontHeight * 2 - DensityUtil.dpToPxFloat(2f)

                        val rectF = RectF().apply {
                            this.left = left
                            top = newY - halfFontHeight - DensityUtil.dpToPxFloat(3f)
                            bottom = rect.bottom - DensityUtil.dpToPxFloat(2f) + 3
                        }

                        // For text with a line break, the box width comes from the first four
                        // characters of the first line when it has at least four, otherwise from
                        // the second line's first four. If neither line has four, the width comes
                        // from the whole first line.
                        if (it.contains("\n")) {
                            val string = it.split("\n")
                            val firstChars = string[0]
                            val secondChars = string[1]

                            if (firstChars.length >= 4) {
                                rectF.right = left + textPaint.measureText(firstChars.substring(0, 4)) + 3
                            } else if (secondChars.length >= 4) {
                                rectF.right = left + textPaint.measureText(secondChars.substring(0, 4)) + 3
                            } else {
                                rectF.right = left + textPaint.measureText(it.substring(0, firstChars.length)) + 3
                            }

                            canvas.drawRoundRect(
                                rectF,
                                2f,
                                2f,
                                textBgPaint
                            )

                            canvas.drawText(
                                firstChars.substring(0, if (firstChars.length > 4) 4 else firstChars.length),
                                left + 3,
                                newY,
                                textPaint
                            )
                            canvas.drawText(
                                secondChars.substring(0, if (secondChars.length > 4) 4 else secondChars.length),
                                left + 3,
                                y - 2,
                                textPaint
                            )
                        } else {

                            rectF.right = left + textPaint.measureText(it.substring(0, 4)) + 3
                            canvas.drawRoundRect(
                                rectF,
                                2f,
                                2f,
                                textBgPaint
                            )

                            // Capped at 8, so the second line shows characters 4 to 7 at most.
                            val length = if (it.length <= 8) it.length else 8
                            canvas.drawText(
                                it.substring(0, 4),
                                left + 3,
                                newY,
                                textPaint
                            )

                            canvas.drawText(
                                it.substring(4, length),
                                left + 3,
                                y - 2,
                                textPaint
                            )
                        }
                    } else {
                        val length = if (it.length > 4) 4 else it.length

                        val rectF = RectF().apply {
                            this.left = left
                            right = left + textPaint.measureText(it.substring(0, length)) + DensityUtil.dpToPxFloat(2f)
                            top = y - halfFontHeight - DensityUtil.dpToPxFloat(3f)
                            bottom = rect.bottom - DensityUtil.dpToPxFloat(2f) + 3
                        }

                        canvas.drawRoundRect(
                            rectF,
                            2f,
                            2f,
                            textBgPaint
                        )

                        canvas.drawText(
                            it.substring(0, length),
                            left + 3,
                            y - 2,
                            textPaint
                        )
                    }
                }
            }

            /**
             * Picks the text by mode. FestivalMode uses getFestivalText and DirectionMode the
             * chosen direction string, with null becoming "". In WeatherMode a day with weather
             * gets its icon drawn and "" as text, so nothing more is written. Every other case
             * uses the network festival text, or the lunar day string when that is blank. needFull
             * then selects the boxed two-line layout or the compact single line.
             */
            override fun drawDayText(
                canvas: Canvas,
                rect: Rect,
                left: Float,
                y: Float,
                paint: Paint,
                data: AlmanacDay,
                needFull: Boolean
            ) {
                textPaint.apply {
                    alpha = paint.alpha
                    textAlign = Paint.Align.LEFT
                    textSize = paint.textSize

                    color = paint.color
                }

                textBgPaint.run {
                    color = Color.parseColor("#80ffffff")
                }

                textPaint.style = paint.style
                textBgPaint.style = Paint.Style.FILL

                val text = when (calendarMode) {
                    CalendarMode.FestivalMode -> getFestivalText(data)
                    CalendarMode.DirectionMode -> getDirectionText(data)
                    CalendarMode.WeatherMode -> {
                        // Returning "" after drawing the icon makes the blank check below stop the
                        // method, so weather days show the icon without text.
                        getWeatherData(data.solar)?.let {
                            drawWeatherIcon(canvas, rect, left, y, paint, it)
                            ""
                        } ?: getFestivalTextFromNet(data).run {
                            ifBlank { data.lunarDayStr }
                        }
                    }
                    else -> getFestivalTextFromNet(data).run {
                        ifBlank { data.lunarDayStr }
                    }
                } ?: ""

                if (text.isBlank()) {
                    return
                }

                // The boxed layout follows the same rules as drawOverlayText, but its colors come
                // from the caller's paint without the lunar day 1 and 15 override.
                if (needFull) {
                    val fontHeight = textPaint.descent() - textPaint.ascent()
                    val halfFontHeight = fontHeight / 2
                    if (text.length > 4) {

                        val newY = rect.bottom - halfFontHeight * 2 - DensityUtil.dpToPxFloat(2f)

                        val rectF = RectF().apply {
                            this.left = left
                            top = newY - halfFontHeight - DensityUtil.dpToPxFloat(3f)
                            bottom = rect.bottom - DensityUtil.dpToPxFloat(2f) + 3
                        }

                        if (text.contains("\n")) {
                            val string = text.split("\n")
                            val firstChars = string[0]
                            val secondChars = string[1]

                            if (firstChars.length >= 4) {
                                rectF.right = left + textPaint.measureText(firstChars.substring(0, 4)) + 3
                            } else if (secondChars.length >= 4) {
                                rectF.right = left + textPaint.measureText(secondChars.substring(0, 4)) + 3
                            } else {
                                rectF.right = left + textPaint.measureText(text.substring(0, firstChars.length)) + 3
                            }

                            canvas.drawRoundRect(
                                rectF,
                                2f,
                                2f,
                                textBgPaint
                            )

                            canvas.drawText(
                                firstChars.substring(0, if (firstChars.length > 4) 4 else firstChars.length),
                                left + 3,
                                newY,
                                textPaint
                            )
                            canvas.drawText(
                                secondChars.substring(0, if (secondChars.length > 4) 4 else secondChars.length),
                                left + 3,
                                y - 2,
                                textPaint
                            )
                        } else {

                            rectF.right = left + textPaint.measureText(text.substring(0, 4)) + 3
                            canvas.drawRoundRect(
                                rectF,
                                2f,
                                2f,
                                textBgPaint
                            )

                            val length = if (text.length <= 8) text.length else 8
                            canvas.drawText(
                                text.substring(0, 4),
                                left + 3,
                                newY,
                                textPaint
                            )

                            canvas.drawText(
                                text.substring(4, length),
                                left + 3,
                                y - 2,
                                textPaint
                            )
                        }
                    } else {
                        val length = if (text.length > 4) 4 else text.length

                        val rectF = RectF().apply {
                            this.left = left
                            right = left + textPaint.measureText(text.substring(0, length)) + DensityUtil.dpToPxFloat(2f)
                            top = y - halfFontHeight - DensityUtil.dpToPxFloat(3f)
                            bottom = rect.bottom - DensityUtil.dpToPxFloat(2f) + 3
                        }

                        canvas.drawRoundRect(
                            rectF,
                            2f,
                            2f,
                            textBgPaint
                        )

                        // In the short path the line break is removed, so "AB\nC" (length 4) is
                        // drawn as "ABC" on one line.
                        val newText = if (text.contains("\n")) text.replace("\n", "") else text
                        canvas.drawText(
                            newText.substring(0, minOf(length, newText.length)),
                            left + 3,
                            y - 2,
                            textPaint
                        )
                    }
                } else {
                    // Compact mode draws with the caller's paint. When the text is wider than the
                    // cell, it keeps as many characters as fit at the width of the widest single
                    // character. Example: a 60 px cell with a widest character of 20 px gives
                    // count 3, so the first 3 characters are drawn from left.
                    val width = paint.measureText(text)
                    if (width > rect.width()) {
                        var maxWidth = 0f
                        text.toCharArray().forEach {
                            maxWidth = max(maxWidth, paint.measureText("$it"))
                        }
                        val count = rect.width() / maxWidth
                        val mText = text.substring(0, count.toInt())
                        canvas.drawText(mText, left, y, paint)
                    } else {
                        // x is the cell center, so where the text lands depends on the alignment
                        // already set on the caller's paint.
                        canvas.drawText(
                            text,
                            rect.centerX().toFloat(),
                            y,
                            paint
                        )
                    }
                }
            }

            /**
             * In WeatherMode, default drawing is turned off exactly for days that have weather
             * data, leaving those cells to the icon. Every other mode keeps the default drawing.
             */
            override fun isDrawDefault(data: AlmanacDay): Boolean {
                return if (calendarMode == CalendarMode.WeatherMode) {

                    getWeatherData(data.solar) == null
                } else {
                    true
                }
            }

            /**
             * Gets a drawable id from the weather service for code_day and scales it to a 17dp
             * square. The icon is centered horizontally on x and its center sits 5dp above y. Any
             * failure, such as a code_day that is not a number, is caught and only printed.
             */
            private fun drawWeatherIcon(
                canvas: Canvas,
                rect: Rect,
                x: Float,
                y: Float,
                paint: Paint,
                weather: WeatherDaliy,
            ) {

                try {

                    weatherPaint.alpha = paint.alpha

                    // 天气
                    val imageId = AppServices.getInstance().getWeatherService().getWeatherBgRes(
                        Utils.getApp(),
                        weather.code_day.toInt()
                    )
                    val targetSize = DensityUtil.dp2px(17)
                    var scaledBitmap: Bitmap? = bitmapArray[imageId]?.get()
                    // Decodes again when the id has never been cached or its bitmap has been
                    // collected.
                    if (bitmapArray[imageId] == null || scaledBitmap == null) {
                        val rawBitmap: Bitmap = BitmapFactory.decodeResource(
                            Utils.getApp().resources,
                            imageId
                        )

                        // 缩放处理
                        scaledBitmap = Bitmap.createScaledBitmap(
                            rawBitmap,
                            targetSize, // 目标宽度
                            targetSize, // 目标高度
                            true           // 启用高清缩放
                        )


                        bitmapArray.put(imageId, WeakReference(scaledBitmap))
                    }
                    canvas.drawBitmap(
                        scaledBitmap,
                        x - scaledBitmap.width / 2,
                        y - (scaledBitmap.height / 2) - DensityUtil.dp2px(5),
                        weatherPaint
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }

        }
    }

    /**
     * The when covers all four direction options and returns the matching direction string from
     * the day, which may be null.
     */
    private fun getDirectionText(data: AlmanacDay): String? {
        return when (directionFilter) {
            DirectionOptions.XiShen -> data.xishenfwStr
            DirectionOptions.CaiShen -> data.caishenfwStr
            DirectionOptions.GuiShen -> data.guishenfwStr
            DirectionOptions.ShengMen -> data.shengmenfwStr
        }
    }

    /**
     * Priority order: a non-blank network festival for the same day wins, with "\r" and "..."
     * removed. Next comes the solar term name when JieQi is selected and day.jieqi is not -1. Then
     * the first festival in festivalList order whose type is selected. Otherwise the lunar day
     * name is used.
     */
    private fun getFestivalText(day: AlmanacDay): String {
        // 网络下发的节日数据

        dateImageData.value?.default?.forEach {
            val time = Calendar.getInstance().apply {
                // An empty time becomes epoch 0 instead of failing to parse; non-empty values are
                // seconds and are multiplied by 1000.
                timeInMillis = if (TextUtils.isEmpty(it.time)) {
                    0
                } else {
                    it.time!!.toLong() * 1000
                }
            }
            if (CalendarUtils.isSameDay(day.solar, time)) {
                if (!it.festival.isNullOrBlank()) {
                    return it.festival?.replace("\r", "")?.replace("...", "") ?: ""
                }
            }
        }

        return if (festivalFilter.contains(FestivalTypeOptions.JieQi) && day.jieqi != -1) {
            day.jieQiName
        } else if (day.festivalList != null) {
            val selectFeast = mutableListOf<Feast>()
            // The break adds each festival at most once, even if several selected options match
            // its type.
            day.festivalList!!.forEach { feast ->
                for (options in festivalFilter) {
                    if (options.type == feast.festivalType) {
                        selectFeast.add(feast)
                        break
                    }
                }
            }

            if (selectFeast.isNotEmpty()) {
                selectFeast[0].name
            } else {
                lunarDays[day.lunarDay - 1]
            }
        } else {
            lunarDays[day.lunarDay - 1]
        }
    }

    /**
     * Runs the same network festival lookup as getFestivalText without any fallback. It returns ""
     * when nothing matches, which callers replace through ifBlank.
     */
    private fun getFestivalTextFromNet(data: AlmanacDay): String {
        // 网络下发的节日数据
        dateImageData.value?.default?.forEach {
            val time = Calendar.getInstance().apply {
                timeInMillis = if (TextUtils.isEmpty(it.time)) {
                    0
                } else {
                    it.time!!.toLong() * 1000
                }
            }
            if (CalendarUtils.isSameDay(data.solar, time)) {
                if (!it.festival.isNullOrBlank()) {
                    return it.festival?.replace("\r", "")?.replace("...", "") ?: ""
                }
            }
        }

        return ""
    }

    /**
     * Uses the text form of the day's yidata and checks whether it contains the selected filter's
     * name through containsWord. A null filter or null yidata gives false.
     */
    private fun isLuckDay(data: AlmanacDay): Boolean {
        val filter = luckDayFilter ?: return false
        return data.yidata?.toString()?.containsWord(filter.name) ?: false
    }

    /**
     * LiveData setValue notifies active observers even when the value is already true, so every
     * call can trigger a redraw. setValue must run on the main thread.
     */
    fun updateMonthView() {
        onFilterOptionsSelected.value = true
    }

    val onFilterOptionsSelected = MutableLiveData<Boolean>()

    /**
     * Returns null when the first entry's date is more than 16 days (16 * 86,400,000 ms) before or
     * after the requested time. Otherwise it finds the entry whose yyyy-MM-dd date matches
     * exactly. With no weather data the result is null.
     */
    fun getWeatherData(calendar: Calendar): WeatherDaliy? {

        weatherData?.let { data ->
            if (data.isNotEmpty()) {

                val startDate: String = data[0].date

                // A first date that cannot be parsed is measured from the current time instead.
                val serverNow = startDate.parseDate("yyyy-MM-dd")?.time ?: System.currentTimeMillis()

                // Example: data starting on day 1 and a request for day 20 gives 19 days, which is
                // over the limit, so the result is null even if a matching entry existed.
                val timeAirBetween = abs(serverNow - calendar.timeInMillis)

                // 距离天气数据日超过16天，不显示天气
                if (timeAirBetween > 86400_000L * 16) {
                    return null
                }
            }
        }


        val selectData = calendar.formatDate("yyyy-MM-dd")

        return weatherData?.find {
            it.date == selectData
        }
    }

    /**
     * Refills cityOptions in place from storage and pushes it to the adapter. It returns the last
     * index whose cityId matches, or -1 when none does. It then selects that city through
     * onCityPicker, which clears the weather, redraws and fetches again.
     */
    fun updateCityList(mAdapter: BaseMultiTypeAdapter, cityInfo: CityInfo) : Int{
        cityOptions.apply {
            clear()
            addAll(getCityList())
        }
        mAdapter.resetNotify(cityOptions)
        val position = cityOptions.indexOfLast { it.cityId == cityInfo.cityId }
        onCityPicker(cityInfo)
        return position
    }


    /**
     * The default list of this value is what both festival lookups read at draw time, so their
     * text is empty until loadDateImage posts data.
     */
    val dateImageData = MutableLiveData<DateImageResp>()
    // 马年模式下高亮的日期（毫秒）
    private var holidayData: MutableList<Long>? = null


    /**
     * Cancels any earlier run, then starts two requests at once. The image request turns its own
     * exceptions into null, so its failure only leaves horseImage unset. A failure of the date
     * request is thrown at await, which skips everything below, including holidayData, and the
     * catch only logs it.
     */
    fun loadDateImage() {
        // The region is read once, before launching, from the cached language.
        val region = AppConfig.getRegionName(AppConfig.cachedLanguage)
        imgDataJob?.cancel()
        imgDataJob = doUILaunch {

            try {

                val job1 = doIOAsync {
                    try {
                        val path = FestivalUrls.configPath
                        val params = HttpParams().apply {
                            put("identification", "common_calendar_image")
                        }
                        // The signed headers are built for the POST method and this path, and the
                        // common headers are then added to them.
                        val headers = PayHttpApi.buildSignedHeaders(ApiClient.getHost(), HttpMethod.POST.toString(), path)
                        headers.put(ApiClient.getCommonHeaders())
                        val request = OkGo.post<BaseBean<HorseImageBean>>(ApiClient.getBaseUrl(ApiClient.getHost()) + path)

                        suspendCancellableCoroutine<BaseBean<HorseImageBean>> { cont ->
                            val type = object : TypeToken<BaseBean<HorseImageBean>>() {}.type
                            request.params(params)
                            request.headers(headers)
                            request.converter(JsonConverter<BaseBean<HorseImageBean>>(type))
                            val response = request.adapt().execute()
                            if (response != null && response.isSuccessful) {
                                cont.resume(response.getData())
                            } else {
                                cont.resumeWithException(response?.error ?: UnknownError())
                            }
                        }
                    } catch (e: Exception) {
                        null
                    }
                }

                val job2 = doIOAsync {
                    val path = FestivalUrls.calendarDayPath
                    val params = HttpParams().apply {
                        // The region parameter is sent only when it is non-blank.
                        if (!region.isNullOrBlank()) {
                            put("region", region)
                        }
                    }
                    val headers = PayHttpApi.buildSignedHeaders(ApiClient.getHost(), HttpMethod.GET.toString(), path)
                    headers.put(ApiClient.getCommonHeaders())
                    val request = OkGo.get<BaseBean<DateImageResp>>(ApiClient.getBaseUrl(ApiClient.getHost()) + path)

                    suspendCancellableCoroutine<BaseBean<DateImageResp>> { cont ->
                        val type = object : TypeToken<BaseBean<DateImageResp>>() {}.type
                        request.params(params)
                        request.headers(headers)
                        request.converter(JsonConverter<BaseBean<DateImageResp>>(type))
                        val response = request.adapt().execute()
                        if (response != null && response.isSuccessful) {
                            cont.resume(response.getData())
                        } else {
                            cont.resumeWithException(response?.error ?: UnknownError())
                        }
                    }
                }

                // Both requests are already running, so awaiting them in turn costs about as long
                // as the slower of the two.
                val horseData = job1.await()
                val dateData = job2.await()

                // Copies the image URL from the first response into the date data, so that
                // observers of dateImageData receive both.
                dateData?.data?.run {
                    horseImage = horseData?.data?.url
                }

                // 假期日期, 接口返回秒级时间戳, 空值记为0
                holidayData = mutableListOf()

                // holidayData is rebuilt from the school list, turning second timestamps into
                // milliseconds. Blank entries become 0L, so with a null list it stays empty rather
                // than null.
                dateData?.data?.school?.forEach {
                    val dateLong: Long = if (it.isNullOrBlank()) {
                        0L
                    } else {
                        it.toLong() * 1000
                    }

                    holidayData?.add(dateLong)
                }

                // postValue hands the value to observers on the main thread. Observers receive it
                // a moment later, not during this call.
                dateImageData.postValue(dateData?.data)
            } catch (e: Exception) {
                LogUtil.d("打印", e)
            }
        }
    }
}
