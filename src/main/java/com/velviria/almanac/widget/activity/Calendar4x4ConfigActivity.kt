/*
 * Lets the user set up a 4x4 calendar widget and see a live preview before saving. On creation the
 * view model loads the widget detail, whose rule_config JSON lists config keys. Each loaded config
 * is routed by its sign to fill one color list or to show the alpha slider. initConfig draws the
 * preview header, week row and month grid for the current date, and every color or alpha change
 * writes into currentConfig and redraws the affected part. A color of -2 throughout means "use the
 * layout default", and saveWidget serializes currentConfig into a stored WidgetBean.
 */
package com.velviria.almanac.widget.activity

import android.content.ComponentName
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.base.activity.BaseWidgetConfigActivity
import com.velviria.almanac.base.adapter.WidgetColorAdapter
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.CalendarConfig
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.bean.WidgetRule
import com.velviria.almanac.base.bean.WidgetSaveEvent
import com.velviria.almanac.base.dialog.ColorPickerDialog
import com.velviria.almanac.base.util.KeyboardUtils2
import com.velviria.almanac.dao.WidgetDatabase
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.mvvm.BaseWidgetViewModel
import com.velviria.almanac.state.LoadingState
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.almanac.widget.databinding.AlcActivityCalendar4x4Binding
import com.velviria.feast.core.Feast
import color.utils.ColorUtils
import app.calendar.CalendarUtils
import app.util3.JiYiUtils
import services.AppServices
import app.util4.AppConfig
import app.util4.WidgetIdStore
import app.urls.EventTracker
import de.greenrobot.event.EventBus
import display.DensityUtil
import java.util.ArrayList
import java.util.Calendar

/**
 * from == 1 and any other value select different save labels and event names; every event call in
 * this class repeats that split.
 */
class Calendar4x4ConfigActivity : BaseWidgetConfigActivity<AlcActivityCalendar4x4Binding>() {

    /**
     * Shared by the three observers in onCreate; its loads drive the whole picker setup.
     */
    private val viewModel by viewModels<BaseWidgetViewModel>()
    /**
     * Edited in place by the swatch callbacks, the alpha slider and the picker dialog, then
     * serialized by saveWidget; initConfig guarantees it is non-null from then on.
     */
    private var currentConfig: CalendarConfig? = null
    /**
     * Sized to the preview title strip only after layout has run; until then it is null and
     * title-background changes are not drawn.
     */
    private var titleBitmap: RoundCornerBitmapFactory? = null
    /**
     * Same as titleBitmap but sized to llBottom for the grid background.
     */
    private var bgBitmap: RoundCornerBitmapFactory? = null
    /**
     * Taken with findViewById rather than the binding; both the alpha slider and the background
     * color act on it.
     */
    private var ivBottomBg: ImageView? = null
    private var llBottom: LinearLayout? = null
    /**
     * Maps a position 0..6 in the list from JiYiUtils.getWeekDays to a header view id, so ids
     * follow position, not the actual weekday; any other value gives 0.
     */
    private fun getWeekDayId(weekDay: Int): Int {
        return when (weekDay) {
            0 -> R.id.alc_week_sun
            1 -> R.id.alc_week_mon
            2 -> R.id.alc_week_tue
            3 -> R.id.alc_week_wed
            4 -> R.id.alc_week_thu
            5 -> R.id.alc_week_fri
            6 -> R.id.alc_week_sat
            else -> 0
        }
    }

    /**
     * Keeps, in order, each rule content that is non-null, not blank and accepted by
     * ColorUtils.isValidColor; a null rule list or rules with no usable content give an empty
     * list.
     */
    private fun getColors(rules: List<WidgetRule>?): MutableList<String> {
        val colorList = mutableListOf<String>()
        rules?.forEach {
            it.content?.let { color ->
                if (color.isNotBlank()) {
                    if (ColorUtils.isValidColor(color)) {
                        colorList.add(color)
                    }
                }
            }
        }
        return colorList
    }

    /**
     * The component for the 4x4 holder class registered by the app's widget provider.
     */
    override fun getWidgetComponent(): ComponentName {
        return ComponentName(this, AppServices.getInstance().widgetProvider.getHolder4x4Class())
    }

    override fun initBinding(binding: AlcActivityCalendar4x4Binding) {
    }

    /**
     * Sets up the title bar, save button and name field; the slider max is fixed at 100 before
     * initConfig so the stored percentage fits the slider range.
     */
    override fun initViews() {
        ivBottomBg = findViewById(R.id.ivBottomBg)
        llBottom = findViewById(R.id.llBottom)
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_wdt_calendar_4x4))
        viewBinding.titleBar.setLeftIconClick { finish() }
        viewBinding.titleBar.setRightIconClick {
            EventTracker.trackEvent(this, "V586_widgetDetails_rightBtn")
            AppServices.getInstance().widgetProvider.showWidgetOperationDialog(supportFragmentManager)
        }
        viewBinding.sbAlpha.max = 100
        initConfig()
        if (from == 1) {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save1)
            uploadEvent("V586_widgetDetails_show", currentType)
        } else {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save)
            uploadEvent("V586_widgetDetails_desktop_show", currentType)
        }
        viewBinding.btnSave.setOnClickListener {
            if (from == 1) {
                uploadEvent("V586_widgetDetails_save", currentType)
            } else {
                uploadEvent("V586_widgetDetails_desktop_save", currentType)
            }
            // The name is trimmed here, unlike in the editor action below; the screen closes only
            // when saveToMyWidget returns true.
            viewBinding.tvName.clearFocus()
            currentWidgetName = viewBinding.tvName.text.trim().toString()
            if (saveToMyWidget(this))
                finish()
        }
        // On Done the keyboard is hidden and the untrimmed text becomes the name; returning false
        // leaves the event unconsumed so default handling still runs.
        viewBinding.tvName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils2.hideSoftInput(this, viewBinding.tvName)
                viewBinding.tvName.clearFocus()
                currentWidgetName = viewBinding.tvName.text.toString()
            }
            false
        }
    }

    /**
     * 初始化配置
     */
    private fun initConfig() {
        currentConfig = currentWidget?.calendarConfig
        if (currentConfig == null) {
            // Fallback when the widget has no saved config: alpha 100, with the remaining fields
            // at their defaults.
            currentConfig = CalendarConfig(100)
        }
        // Falls back to the widget type's title string when the widget has no name.
        currentWidgetName = currentWidget?.name ?: getString(R.string.alc_wdt_calendar_4x4)
        viewBinding.tvName.setText(currentWidgetName)
        viewBinding.tvName.clearFocus()

        // Calendar.MONTH is zero-based, hence month + 1 in the header; March gives 2 and is shown
        // as 3.
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        setTitleColor()
        // With no custom text color, -2 makes the week row use its red and black defaults.
        setupWeekDays(currentConfig?.textColor ?: -2)
        // 设置日历头部的日期，农历，农历的时间
        val data = AlmanacDataManager.getAlmanacData(this, calendar)
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the array from 0; a
        // Sunday reads entry 0.
        val weekZn = ResourceUtils.getStringArray4(R.array.almanac_week_cn)
        val weekName = weekZn[calendar.get(Calendar.DAY_OF_WEEK) - 1]
        viewBinding.rlPreview.alcWidgetCalendarDate.text = getString(
            R.string.alc_widget_calendar_date1,
            data.solarYear,
            month + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            weekName
        )
        // A lunar month with more than 29 days is labelled 大, a 29-day month 小.
        val monthDay = LunarCalendarUtils.getMonthDays(data.lunarYear, data.lunarMonth)
        viewBinding.rlPreview.alcWidgetCalendarLunar.text = getString(
            R.string.alc_widget_weth_lunar,
            Lunar.getLunarMonthString(data.lunarMonth), if (monthDay > 29) "大" else "小", data.lunarDayStr
        )
        val ivTopBg: ImageView = viewBinding.rlPreview.ivTopBg
        // Alpha is stored as a percentage and both background images share it; 100 gives view
        // alpha 1.0 and 40 gives 0.4.
        ivTopBg.setAlpha((currentConfig?.alpha ?: 100).div(100.0f))
        ivBottomBg?.setAlpha((currentConfig?.alpha ?: 100).div(100.0f))
        setupItems(currentConfig?.textColor ?: -2)

        // Posted so the title strip and bottom area are already measured; bitmap sizes come from
        // their laid-out width and height. A color of -2 leaves the layout's own background,
        // otherwise a rounded bitmap with 22dp corners is drawn.
        viewBinding.rlPreview.root.post {
            var width: Int = viewBinding.rlPreview.llTitle.width
            var height: Int = viewBinding.rlPreview.llTitle.height
            titleBitmap = RoundCornerBitmapFactory(width, height)
            if (currentConfig?.titleColor != -2) {
                val topRoundBitmap = titleBitmap?.createTopRoundBitmap(currentConfig!!.titleColor,
                    DensityUtil.dpToPx(22f))
                if (topRoundBitmap != null) {
                    viewBinding.rlPreview.ivTopBg.setImageBitmap(topRoundBitmap)
                }
            }
            // The !! relies on R.id.llBottom being present in this layout.
            width = llBottom!!.width
            height = llBottom!!.height
            bgBitmap = RoundCornerBitmapFactory(width, height)
            if (currentConfig?.bgColor != -2) {
                val bottomRoundBitmap = bgBitmap?.createBottomRoundBitmap(currentConfig!!.bgColor,
                    DensityUtil.dpToPx(22f))
                if (bottomRoundBitmap != null) {
                    ivBottomBg?.setImageBitmap(bottomRoundBitmap)
                }
            }
        }

        // Progress is restored before the listener is attached, so this assignment does not fire
        // it.
        viewBinding.sbAlpha.progress = currentConfig?.alpha ?: 100
        viewBinding.tvAlphaValue.text = "${currentConfig?.alpha ?: 100}%"
        // Each move updates both background images, the stored alpha and the percentage label
        // together.
        viewBinding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewBinding.rlPreview.ivTopBg.setAlpha(progress / 100.0f)
                ivBottomBg?.setAlpha(progress / 100.0f)
                currentConfig?.alpha = progress
                viewBinding.tvAlphaValue.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * 设置日历数据
     */
    private fun setCalendarData(
        textColor: Int,
        row: Int,
        col: Int,
        item: AlmanacData
    ) {
        // View ids are looked up by name from 1-based row and column, e.g. row 2, column 3
        // resolves alc_grid_date_2_3; setupItems passes i + 1 and j + 1 to match.
        val id1 = String.format("alc_grid_date_%d_%d", row, col)
        val idDate = ResourceUtils.getIdId(this, id1)
        val id2 = String.format("alc_grid_jieri_%d_%d", row, col)
        val idJieri = ResourceUtils.getIdId(this, id2)
        val id3 = String.format("alc_widget_calendar_grid_item_%d_%d", row, col)
        val idItem = ResourceUtils.getIdId(this, id3)
        val id4 = String.format("alc_grid_fest_%d_%d", row, col)
        val idFest = ResourceUtils.getIdId(this, id4)

        // A fresh Calendar is taken for each comparison, so highlighting follows the device date
        // at render time.
        val isCurrentMonth = CalendarUtils.isSameMonth(item.solar, Calendar.getInstance())
        val isToday = CalendarUtils.isSameDay(item.solar, Calendar.getInstance())
        val isHoliday = item.isHoliday
        val isJieQiDay = item.isLunarDay
        // Each pair below is a full color and a dimmed one for days outside the current month;
        // with a custom textColor every full variant equals textColor and every dimmed one comes
        // from ColorUtils.toHex(textColor, 125, true), otherwise resource colors and fixed ARGB
        // literals are used.
        var colorSpring = if (textColor != -2) textColor else resources.getColor(R.color.alc_widget_calendar_weekend_text)
        var colorSpringMore = if (textColor != -2) Color.parseColor(ColorUtils.toHex(textColor, 125, true)) else Color.parseColor("#66B0230F")
        var dayTextColor = if (textColor != -2) textColor else resources.getColor(R.color.alc_widget_calendar_lunar_text)
        var day66TextColor =
            if (textColor != -2) Color.parseColor(ColorUtils.toHex(textColor, 125, true)) else Color.parseColor(
                "#665A5859"
            )
        var textColor0 = if (textColor != -2) textColor else resources.getColor(R.color.alc_widget_calendar_day_text)
        var textColor66 =
            if (textColor != -2) Color.parseColor(ColorUtils.toHex(textColor, 125, true)) else Color.parseColor(
                "#66232323"
            )
        var text60Color = if (textColor != -2) textColor else resources.getColor(R.color.alc_widget_calendar_jieri_text)
        var text6Color = if (textColor != -2) Color.parseColor(ColorUtils.toHex(textColor, 125, true)) else Color.parseColor(
            "#66B0230F"
        )
        // The cell is made visible on every call, whatever state it had before.
        val visibility = View.VISIBLE
        setViewVisibility(idItem, visibility)
        // 日历数字(1~31)
        setTextViewText(idDate, item.solarDay.toString())
        // 节气
        var chinaCalendar = item.lunarDayStr
        // Label priority: solar term name (jieQiName, or jieQiStr when that is null), then the
        // first festival's name, then the lunar day string.
        chinaCalendar = if (TextUtils.isEmpty(item.jieQiStr)) {
            val feasts = mutableListOf<Feast>()
            val feastList = item.festivalList
            feasts.addAll(feastList)
            if (feasts.size > 0) {
                feasts[0].name
            } else {
                chinaCalendar
            }
        } else {
            item.jieQiName ?: item.jieQiStr
        }
        // Labels are cut to four characters, so a five-character festival name shows only its
        // first four.
        if (chinaCalendar.length > 4) {
            chinaCalendar = chinaCalendar.substring(0, 4)
        }
        setTextViewText(idJieri, chinaCalendar)

        // INVISIBLE rather than GONE keeps the marker's space, so cells line up whether or not the
        // day is a public holiday.
        if (item.isPublicHoliday) {
            setViewVisibility(idFest, View.VISIBLE)
        } else {
            setViewVisibility(idFest, View.INVISIBLE)
        }
        // Today's cell: with default colors it gets the red rounded background and white text;
        // with a custom text color no background is drawn and the title text color is used, white
        // only when currentConfig is null.
        if (isToday) {
            if (textColor == -2) {
                // 今天
                setViewBackground(idItem, R.drawable.widget_bg_red_r4)
                // 今天文字-白色
                setTextColor(idDate, Color.WHITE)
                // 天文字-白色
                setTextColor(idJieri, Color.WHITE)
            } else {
                // 今天
                setViewBackground(idItem, 0)
                setTextColor(idDate, currentConfig?.titleTextColor ?: Color.WHITE)
                setTextColor(idJieri, currentConfig?.titleTextColor ?: Color.WHITE)
            }
        } else {
            // 去掉背景
            setViewBackground(idItem, 0)
            // Current-month days use full colors and other days the dimmed ones; in each case
            // holidays take the spring color, and the second label uses its own color unless
            // isJieQiDay is set.
            if (isCurrentMonth) {
                // 日历数字
                setTextColor(idDate, if (isHoliday) colorSpring else textColor0)
                //  节令
                setTextColor(
                    idJieri,
                    if (isJieQiDay) {
                        if (isHoliday) {
                            colorSpring
                        } else {
                            dayTextColor
                        }
                    } else {
                        text60Color
                    }
                )
            } else {
                // 日历数字
                setTextColor(idDate, if (isHoliday) colorSpringMore else textColor66)
                setTextColor(
                    idJieri,
                    if (isJieQiDay) {
                        if (isHoliday) {
                            colorSpringMore
                        } else {
                            day66TextColor
                        }
                    } else {
                        text6Color
                    }
                )
            }
        }
    }

    /**
     * The observers form a chain: widgetDetail yields the rule_config list, each entry triggers
     * loadWidgetConfig, and each widgetConfig result fills one control.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadWidgetDetail(currentType)
        viewModel.widgetDetail.observe(this) { widget ->
            val ruleConfigs = if (widget?.rule_config != null) Gson().fromJson<ArrayList<String>>(widget.rule_config,
                object : TypeToken<ArrayList<String>>() {}.rawType
            ) else null
            ruleConfigs?.forEach {
                viewModel.loadWidgetConfig(it)
            }
            // With no entries no config request is made, so the loading dialog is dismissed
            // directly.
            if (ruleConfigs == null || ruleConfigs.isEmpty()) {
                dismissLoadingDialog()
            }
        }
        // The sign picks which control a config feeds; signs not listed are ignored.
        viewModel.widgetConfig.observe(this) { widget ->
            when (widget.sign) {
                "wzys" -> {
                    setTextColorAdapter(getColors(widget.rules))
                }

                "btbjys" -> {
                    setTitleBgColorAdapter(getColors(widget.rules))
                }

                "bjys" -> {
                    setBgColorAdapter(getColors(widget.rules))
                }

                "tmd" -> {
                    // 背景透明度
                    viewBinding.tvAlpha.visibility = View.VISIBLE
                    // The alpha controls are shown only when the tmd config arrives.
                    viewBinding.sbAlpha.visibility = View.VISIBLE
                }

                "btys" -> {
                    setTitleTextColorAdapter(getColors(widget.rules))
                }
            }
        }
        // Any state other than LOADING closes the dialog, including failures.
        viewModel.pullState.observe(this) {
            if (it.state == LoadingState.LOADING) {
                displayLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * 标题颜色
     */
    private val titleTextColorAdapter: WidgetColorAdapter by lazy {
        // Built lazily on first use; the first lambda opens the picker as type 0 and the second
        // handles a swatch choice. A color of 0 is stored as -2 so the title falls back to white,
        // and the grid is redrawn because today's cell takes the title text color. Event labels
        // use index + 1.
        WidgetColorAdapter(true, {
            showColorPicker(0)
        }) { color, index ->
            if (color == 0) {
                currentConfig?.titleTextColor = -2
            } else {
                currentConfig?.titleTextColor = color
            }
            setTitleColor()
            setupItems(currentConfig?.textColor ?: -2)
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", "${currentType}_标题文字颜色_${index + 1}")
            } else {
                uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_标题文字颜色_${index + 1}")
            }
        }
    }

    /**
     * 标题背景颜色
     */
    private val titleBgColorAdapter: WidgetColorAdapter by lazy {
        // Type 1 picker for the title background. A color of 0 stores -2 but the preview is drawn
        // in the fixed red #B0230F, since the bitmap needs a real color. Event labels use index +
        // 2.
        WidgetColorAdapter(true, {
            showColorPicker(1)
        }) { color, index ->
            var mColor = color
            if (mColor == 0) {
                currentConfig?.titleColor = -2
                mColor = Color.parseColor("#B0230F") // 默认红色
            } else {
                currentConfig?.titleColor = mColor
            }
            val topRoundBitmap = titleBitmap?.createTopRoundBitmap(mColor, DensityUtil.dpToPx(22f))
            if (topRoundBitmap != null) {
                viewBinding.rlPreview.ivTopBg.setImageBitmap(topRoundBitmap)
            }
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_${index + 2}")
            } else {
                uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_${index + 2}")
            }
        }
    }
    /**
     * Type 2 picker for day and week text. A color of 0 stores -2 and redraws the grid with its
     * default palette, while the week row gets #1B1E27 in every column because setupWeekDays
     * receives that literal rather than -2.
     */
    private val colorAdapter: WidgetColorAdapter by lazy {
        WidgetColorAdapter(true, {
            showColorPicker(2)
        }) { color, index ->
            var mColor = color
            if (mColor == 0) {
                currentConfig?.textColor = -2
                setupItems(-2)
                mColor = Color.parseColor("#1B1E27")
            } else {
                currentConfig?.textColor = mColor
                setupItems(mColor)
            }
            setupWeekDays(mColor)
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", "${currentType}_文字颜色_${index + 1}")
            } else {
                uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_文字颜色_${index + 1}")
            }
        }
    }

    /**
     * 日历背景颜色adapter
     */
    private val bgColorAdapter: WidgetColorAdapter by lazy {
        // Type 3 picker for the grid background. A color of 0 stores -2 and previews white, as -1
        // equals Color.WHITE.
        WidgetColorAdapter(true, {
            showColorPicker(3)
        }) { color, index ->
            var mColor = color
            if (mColor == 0) {
                // 日历背景颜色
                currentConfig?.bgColor = -2
                mColor = -1
            } else {
                // 日历背景颜色
                currentConfig?.bgColor = mColor
            }
            val bottomRoundBitmap = bgBitmap?.createBottomRoundBitmap(mColor, DensityUtil.dpToPx(22f))
            if (bottomRoundBitmap != null) {
                ivBottomBg?.setImageBitmap(bottomRoundBitmap)
            }
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_${index + 2}")
            } else {
                uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_${index + 2}")
            }
        }
    }

    /**
     * Header date and lunar lines are white unless a title text color other than -2 is set.
     */
    private fun setTitleColor() {
        val titleColor = if (currentConfig == null || currentConfig?.titleTextColor == -2) {
            Color.WHITE
        } else {
            currentConfig!!.titleTextColor
        }
        setTextColor(R.id.alc_widget_calendar_date, titleColor)
        setTextColor(R.id.alc_widget_calendar_lunar, titleColor)
    }

    /**
     * The selected swatch defaults to white when config is null; label and list are hidden when no
     * valid colors arrived.
     */
    private fun setTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTextColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTextColor.adapter = colorAdapter
        colorAdapter.currentColor = currentConfig?.textColor ?: Color.WHITE
        colorAdapter.setData(colors)
        viewBinding.tvTextColor.visibility = if (colors.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.rvTextColor.visibility = if (colors.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * An empty string is put at the front, so after this the list is never empty and the label and
     * list are always shown.
     */
    private fun setBgColorAdapter(colors: MutableList<String>) {
        colors.add(0, "")
        viewBinding.rvBgColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvBgColor.adapter = bgColorAdapter
        bgColorAdapter.currentType = 1
        bgColorAdapter.currentColor = currentConfig?.bgColor ?: -2
        bgColorAdapter.setData(colors)
        viewBinding.tvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTitleTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTitleTextColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTitleTextColor.adapter = titleTextColorAdapter
        titleTextColorAdapter.currentColor = currentConfig?.titleTextColor ?: Color.WHITE
        titleTextColorAdapter.setData(colors)
        viewBinding.tvTitleTextColor.visibility = if (colors.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.rvTitleTextColor.visibility = if (colors.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Same pattern as setBgColorAdapter: an empty entry first, so the row is always visible.
     */
    private fun setTitleBgColorAdapter(colors: MutableList<String>) {
        colors.add(0, "")
        viewBinding.rvTitleBgColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTitleBgColor.adapter = titleBgColorAdapter
        titleBgColorAdapter.currentType = 1
        titleBgColorAdapter.currentColor = currentConfig?.titleColor ?: -2
        titleBgColorAdapter.setData(colors)
        viewBinding.tvTitleBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTitleBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Draws the current month's grid: getVerticalCount gives the row count and each row reads
     * seven consecutive items, so the data list must hold at least rows × 7 entries.
     */
    private fun setupItems(textColor: Int) {
        val datas = AlmanacDataManager.getMonthAlmanacData(this, Calendar.getInstance())
        val count = getVerticalCount(datas)
        for (i in 0 until count) {
            for (j in 0 until 7) {
                val item = datas[i * 7 + j]
                setCalendarData(textColor, i + 1, j + 1, item)
            }
        }
    }

    /**
     * Column 0 always takes the highlight color, red by default; column 6 does too unless
     * AppConfig.getWeekStart returns 1. A textColor other than -2 replaces both defaults.
     */
    private fun setupWeekDays(textColor: Int) {
        val weekDays = JiYiUtils.getWeekDays(this, AppConfig.getWeekStart(this))

        weekDays.indices.forEach { i ->
            val weekDayId = getWeekDayId(i)
            val name = weekDays[i]
            setTextViewText(weekDayId, name)
            if (i == 0 || (i == 6 && AppConfig.getWeekStart(this) != 1)) {
                setTextColor(weekDayId, if (textColor == -2) ResourceUtils.getColor2(R.color.alc_base_red_text) else textColor)
            } else {
                setTextColor(weekDayId, if (textColor == -2) ResourceUtils.getColor2(R.color.alc_base_black) else textColor)
            }
        }
    }

    /**
     * Rows = ceil((days from previous month + days of current month) / 7); next-month days are not
     * counted. E.g. 3 leading days plus 31 gives 34, 34 / 7 = 4 remainder 6, so 5 rows; 4 plus 31
     * gives exactly 5.
     */
    private fun getVerticalCount(data: List<AlmanacData>): Int {
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        var first = 0
        var current = 0
        data.forEach { item ->
            val preMonth = if (currentMonth == 0) 11 else currentMonth - 1
            if (preMonth == item.solar.get(Calendar.MONTH)) {
                first++
            } else if (currentMonth == item.solar.get(Calendar.MONTH)) {
                current++
            }

        }
        val sum = first + current
        return if (sum % 7 == 0) sum / 7 else sum / 7 + 1
    }

    /**
     * 颜色选择器
     */
    private fun showColorPicker(type: Int) {
        // The dialog opens on the matching adapter's color; types 0 to 3 match the adapter
        // callbacks and any other value acts as 3.
        val selectedColor = when (type) {
            0 -> {
                titleTextColorAdapter.currentColor
            }

            1 -> {
                titleBgColorAdapter.currentColor
            }

            2 -> {
                colorAdapter.currentColor
            }

            else -> {
                bgColorAdapter.currentColor
            }
        }
        val colorPickerDialog = ColorPickerDialog.newInstance(selectedColor)
        colorPickerDialog.setColorPickListener(object : ColorPickerDialog.OnColorPickListener {
            // Each branch stores the picked color as is, updates the preview and sets the
            // adapter's current color so a reopened dialog starts from it; type 0 also redraws the
            // grid because today's cell uses the title text color.
            override fun onColorPicked(pickedColor: Int, color: Int) {
                when (type) {
                    0 -> {
                        currentConfig?.titleTextColor = pickedColor
                        viewBinding.rlPreview.alcWidgetCalendarDate.setTextColor(pickedColor)
                        viewBinding.rlPreview.alcWidgetCalendarLunar.setTextColor(pickedColor)
                        titleTextColorAdapter.currentColor = pickedColor
                        setupItems(currentConfig?.textColor ?: -2)
                        if (from == 1) {
                            uploadEvent("V586_widgetDetails_edit", "${currentType}_标题文字颜色_00")
                        } else {
                            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_标题文字颜色_00")
                        }
                    }

                    1 -> {
                        currentConfig?.titleColor = pickedColor
                        val topRoundBitmap = titleBitmap?.createTopRoundBitmap(pickedColor, DensityUtil.dpToPx(22f))
                        if (topRoundBitmap != null) {
                            viewBinding.rlPreview.ivTopBg.setImageBitmap(topRoundBitmap)
                        }
                        titleBgColorAdapter.currentColor = pickedColor
                        if (from == 1) {
                            uploadEvent("V586_widgetDetails_edit", "${currentType}_标题文字颜色_00")
                        } else {
                            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_标题文字颜色_00")
                        }
                    }

                    2 -> {
                        currentConfig?.textColor = pickedColor
                        setupWeekDays(pickedColor)
                        setupItems(pickedColor)
                        colorAdapter.currentColor = pickedColor
                        if (from == 1) {
                            uploadEvent("V586_widgetDetails_edit", "${currentType}_标题文字颜色_00")
                        } else {
                            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_文字颜色_00")
                        }
                    }

                    else -> {
                        currentConfig?.bgColor = pickedColor
                        val bottomRoundBitmap = bgBitmap?.createBottomRoundBitmap(pickedColor, DensityUtil.dpToPx(22f))
                        if (bottomRoundBitmap != null) {
                            ivBottomBg?.setImageBitmap(bottomRoundBitmap)
                        }
                        bgColorAdapter.currentColor = pickedColor
                        if (from == 1) {
                            uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_00")
                        } else {
                            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_00")
                        }
                    }
                }
            }
        })
        // showNow adds the dialog synchronously rather than queuing the transaction.
        colorPickerDialog.showNow(supportFragmentManager, "colorPicker")
    }


    /**
     * Reuses currentWidget or a new WidgetBean, saves it to get the shared id, records the id
     * pairing, notifies listeners with the size, then starts the 4x4 worker.
     */
    override fun saveWidget(appWidgetId: Int) {
        val widget = (currentWidget ?: WidgetBean()).apply {
            // An appWidgetId of -1 leaves the bean's id unchanged.
            if (appWidgetId != -1) {
                id = appWidgetId
            }
            size = 4
            // The icon is captured from the preview as currently drawn, so it reflects every
            // unsaved change.
            icon = PendingIntentHelper.captureIcon(viewBinding.rlPreview.root)
            name = currentWidgetName
            type = currentType
            // Stored as JSON; currentConfig is non-null here once initConfig has run.
            config = GsonUtils.toJson(currentConfig)
        }
        val helper = WidgetDatabase.getInstance(this)

        currentId = helper.save(widget) //共同使用的小组件id

        // saveWidgetGroupId is keyed by currentWidgetId and addWidgetId by currentId, so each id
        // can be reached from the other.
        WidgetIdStore.saveWidgetGroupId(currentWidgetId, currentId)
        WidgetIdStore.addWidgetId(currentId, currentWidgetId)

        EventBus.getDefault().post(WidgetSaveEvent(widget.size))

        // The worker starts 1500 ms later through a Handler on this thread, with -1 as its last
        // argument.
        Handler().postDelayed({
            AppServices.getInstance()
                .widgetProvider.startCalendar4x4Worker(this@Calendar4x4ConfigActivity, appWidgetId, -1)
        }, 1500)
    }
}
