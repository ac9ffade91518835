/*
 * Drives the settings screen for a 4x2 week calendar widget: it renders a live preview, lets the
 * user change title and body colors and transparency, and saves the result as a widget record. On
 * create, the view model loads the widget detail for currentType. Its rule_config JSON lists
 * option signs, and each sign triggers a config load whose result shows the alpha controls or
 * fills one of four color lists. Every edit is written into currentConfig and redrawn on the
 * preview at once. saveWidget serializes that config, stores it in WidgetDatabase, links the ids
 * in WidgetIdStore, and starts the widget worker after a delay.
 */
package com.velviria.almanac.widget.activity

import android.content.ComponentName
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.velviria.almanac.widget.databinding.AlcActivityWeek4x2Binding
import app.urls.EventTracker
import app.calendar.CalendarUtils
import app.util3.JiYiUtils
import color.utils.ColorUtils
import services.AppServices
import de.greenrobot.event.EventBus
import app.util4.AppConfig
import app.util4.WidgetIdStore
import display.DensityUtil
import java.util.ArrayList
import java.util.Calendar

/**
 * The binding's rlPreview holds the preview. The set*Text/setTextColor/setViewBackground helpers
 * address its views by resource id.
 */
class Week4x2ConfigActivity : BaseWidgetConfigActivity<AlcActivityWeek4x2Binding>() {
    /**
     * Delivers widgetDetail, widgetConfig and pullState, which are observed in onCreate.
     */
    private val viewModel by viewModels<BaseWidgetViewModel>()

    /**
     * The one mutable config that every color picker, adapter callback and the alpha seek bar
     * writes into. saveWidget serializes it. -2 in any color field stands for the default look.
     */
    private var currentConfig: CalendarConfig? = null

    /**
     * Built only after the preview has been laid out (see the post in initConfig). Until then
     * these are null, and the ?. calls that redraw backgrounds do nothing.
     */
    private var titleBitmap: RoundCornerBitmapFactory? = null
    private var bgBitmap: RoundCornerBitmapFactory? = null

    /**
     * The first lambda opens the custom picker for slot 0. The second receives a preset color and
     * its list position. A color of 0 is stored as -2, the default marker, and then the title and
     * content text are recoloured.
     */
    private val titleTextColorAdapter = WidgetColorAdapter(true, {
        showColorPicker(0)
    }, { color, index ->
        if (color == 0) {
            currentConfig?.titleTextColor = -2
        } else {
            currentConfig?.titleTextColor = color
        }
        setTitleColor()
        if (from == 1) {
            uploadEvent("V586_widgetDetails_edit", "${currentType}_标题文字颜色_${index + 1}")
        } else {
            uploadEvent(
                "V586_widgetDetails_desktop_edit", "${currentType}_标题文字颜色_${index + 1}"
            )
        }
    })
    /**
     * The title background adapter stores 0 as -2 but still paints a visible fixed color, so the
     * preview top never goes blank. The event suffix adds 2 to the list position.
     */
    private val titleBgColorAdapter = WidgetColorAdapter(true, {
        showColorPicker(1)
    }, { color, index ->
        var realColor = color
        if (color == 0) {
            currentConfig?.titleColor = -2
            realColor = Color.parseColor("#B0230F")
        } else {
            currentConfig?.titleColor = color
        }
        // The top background is a bitmap with its top corners rounded by 22dp, sized to rlTop.
        // Nothing is drawn if the factory does not exist yet.
        titleBitmap?.createTopRoundBitmap(realColor, DensityUtil.dp2px(22f))?.let { backgroundBitmap ->
            viewBinding.rlPreview.ivTopBg.setImageBitmap(backgroundBitmap)
        }
        if (from == 1) {
            uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_${index + 2}")
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_${index + 2}")
        }
    })
    private val colorAdapter = WidgetColorAdapter(true, {
        showColorPicker(2)
    }, { color, index ->
        if (color == 0) {
            currentConfig?.textColor = -2
        } else {
            currentConfig?.textColor = color
        }
        setContentColor()
        if (from == 1) {
            uploadEvent("V586_widgetDetails_edit", "${currentType}_文字颜色_${index + 1}")
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_文字颜色_${index + 1}")
        }
    })
    /**
     * Mirrors the title background adapter for the body, falling back to white when the default (0
     * → -2) is chosen.
     */
    private val bgColorAdapter = WidgetColorAdapter(true, {
        showColorPicker(3)
    }, { color, index ->
        var realColor = color
        if (color == 0) {
            currentConfig?.bgColor = -2
            realColor = Color.WHITE
        } else {
            currentConfig?.bgColor = color
        }
        // The bottom background rounds its lower corners by 22dp and is sized to rlContent.
        bgBitmap?.createBottomRoundBitmap(realColor, DensityUtil.dp2px(22f))?.let { backgroundBitmap ->
            viewBinding.rlPreview.ivBottomBg.setImageBitmap(backgroundBitmap)
        }
        if (from == 1) {
            uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_${index + 2}")
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_${index + 2}")
        }
    })

    override fun initBinding(binding: AlcActivityWeek4x2Binding) {

    }

    override fun initViews() {
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_wdt_week_4x2))
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        viewBinding.titleBar.setRightIconClick {
            EventTracker.logEvent(this, "V586_widgetDetails_rightBtn")
            AppServices.getInstance().widgetProvider.showWidgetOperationDialog(supportFragmentManager)
        }
        // Seek bar values run 0..100 and map to view alpha as progress / 100f. This is set before
        // initConfig assigns the saved progress.
        viewBinding.sbAlpha.max = 100
        initConfig()
        // from selects both the save button label and which event names every tracking call below
        // uses.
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
            // Clearing focus first ends any pending edit before the name is read. The name is
            // trimmed here but not in the editor-action path.
            viewBinding.tvName.clearFocus()
            currentWidgetName = viewBinding.tvName.text.toString().trim()
            // The screen closes only when saveToMyWidget reports success, so a failed save keeps
            // the user's edits on screen.
            if (saveToMyWidget(this)) {
                finish()
            }
        }
        viewBinding.tvName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                KeyboardUtils2.hideSoftInput(this, viewBinding.tvName)
                viewBinding.tvName.clearFocus()
                currentWidgetName = viewBinding.tvName.text.toString()
            }
            // Returning false leaves the IME action to its default handling after the keyboard is
            // hidden.
            false
        }
    }

    private fun initConfig() {
        // Uses the stored widget's config when it has one. Otherwise a fresh CalendarConfig(100)
        // is created, so currentConfig is non-null from here on.
        var config = currentWidget?.calendarConfig
        currentConfig = config
        if (config == null) {
            config = CalendarConfig(100)
            currentConfig = config
        }
        currentWidgetName = currentWidget?.name ?: getString(R.string.alc_wdt_week_4x2)
        viewBinding.tvName.setText(currentWidgetName)
        viewBinding.tvName.clearFocus()
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        val data = AlmanacDataManager.getAlmanacData(this, calendar)

        // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 gives an index 0..6 into the weekday
        // array. For example, Wednesday (4) gives index 3.
        val week = ResourceUtils.getStringArray4(R.array.almanac_week_cn)[calendar[Calendar.DAY_OF_WEEK] - 1]
        setTextViewText(R.id.alc_widget_calendar_date, getString(R.string.alc_widget_calendar_date2, data.solarYear, (month+1), calendar[Calendar.DAY_OF_MONTH], week))
        // The lunar month length picks the suffix: 30 days gives "大", 29 or fewer gives "小".
        val lunarMonthDay = LunarCalendarUtils.getLunarMonthDays(data.lunarYear, data.lunarMonth)
        setTextViewText(R.id.alc_widget_calendar_lunar, getString(R.string.alc_widget_weth_lunar,
            Lunar.getLunarMonthString(data.lunarMonth), (if (lunarMonthDay > 29) "大" else "小") ,data.lunarDayStr))

        // Both preview backgrounds share one alpha. A missing config counts as 100, which is fully
        // opaque.
        viewBinding.rlPreview.ivTopBg.alpha = (currentConfig?.alpha ?: 100) / 100f
        viewBinding.rlPreview.ivBottomBg.alpha = (currentConfig?.alpha ?: 100) / 100f
        setTitleColor()
        // Posted so that rlTop and rlContent have real measured sizes before the bitmap factories
        // are built. A -2 color skips drawing and leaves the layout's own background showing.
        viewBinding.rlPreview.root.post {
            titleBitmap =
                RoundCornerBitmapFactory(viewBinding.rlPreview.rlTop.width, viewBinding.rlPreview.rlTop.height)
            if (currentConfig?.titleColor != -2) {
                titleBitmap?.createTopRoundBitmap(currentConfig!!.titleColor, DensityUtil.dp2px(22f))
                    ?.let { backgroundBitmap ->
                        viewBinding.rlPreview.ivTopBg.setImageBitmap(backgroundBitmap)
                    }
            }
            bgBitmap = RoundCornerBitmapFactory(viewBinding.rlPreview.rlContent.width, viewBinding.rlPreview.rlContent.height)
            if (currentConfig?.bgColor != -2) {
                bgBitmap?.createBottomRoundBitmap(currentConfig!!.bgColor, DensityUtil.dp2px(22f))
                    ?.let { backgroundBitmap ->
                        viewBinding.rlPreview.ivBottomBg.setImageBitmap(backgroundBitmap)
                    }
            }
        }
        // The seek bar and the percent label are initialised from the config, and later moves
        // update the preview, the config and the label together.
        viewBinding.sbAlpha.progress = currentConfig?.alpha ?: 100
        viewBinding.tvAlphaValue.text = "${currentConfig?.alpha ?: 100}%"
        viewBinding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewBinding.rlPreview.ivTopBg.alpha = progress / 100f
                viewBinding.rlPreview.ivBottomBg.alpha = progress / 100f
                currentConfig?.alpha = progress
                viewBinding.tvAlphaValue.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    override fun getWidgetComponent(): ComponentName {
        return ComponentName(this, AppServices.getInstance().widgetProvider.getHolder4x2Class())

    }

    /**
     * Keeps only rule contents that are non-blank and accepted by ColorUtils.isValidColor, in
     * their original order. A null or empty rule list yields an empty list.
     */
    private fun getColors(rules: List<WidgetRule>?): MutableList<String> {
        val result = ArrayList<String>()
        if (rules.isNullOrEmpty()) {
            return result
        }
        rules.forEach {
            val content = it.content
            if (content.isNullOrBlank().not() && ColorUtils.isValidColor(content!!) ) {
                result.add(content)
            }
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading flow runs in two stages: the detail comes first, then one widgetConfig
        // request for each sign it lists.
        viewModel.loadWidgetDetail(currentType)
        viewModel.widgetDetail.observe(this) {
            // rule_config is parsed as a JSON array of sign strings. A null rule_config yields no
            // list.
            val j = it?.rule_config
            val list = if (j != null) {
                Gson().fromJson<ArrayList<String>>(
                    j,
                    object : TypeToken<ArrayList<String>>() {}.rawType
                ) as ArrayList<String>
            } else null
            list?.forEach { sign ->
                viewModel.loadWidgetConfig(sign)
            }
            // With no signs, no config load follows, so the loading dialog is closed here.
            if (list.isNullOrEmpty()) {
                dismissLoadingDialog()
            }
        }
        // Each sign fills one editing control: "tmd" reveals the alpha controls, and the four
        // color signs feed the title text, title background, text and background lists. Any other
        // sign is ignored.
        viewModel.widgetConfig.observe(this) {
            if (it.sign == "tmd") {
                viewBinding.tvAlpha.visibility = View.VISIBLE
                viewBinding.sbAlpha.visibility = View.VISIBLE
            } else if (it.sign == "btys") {
                setTitleTextColorAdapter(getColors(it.rules))
            } else if (it.sign == "btbjys") {
                setTitleBgColorAdapter(getColors(it.rules))
            } else if (it.sign == "wzys") {
                setTextColorAdapter(getColors(it.rules))
            } else if (it.sign == "bjys") {
                setBgColorAdapter(getColors(it.rules))
            }
        }
        // Any state other than LOADING hides the dialog.
        viewModel.pullState.observe(this) {
            if (it.state == LoadingState.LOADING) {
                displayLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * widgetId -1 keeps the id of the existing or new bean. Any other value overwrites it.
     */
    override fun saveWidget(widgetId: Int) {
        val widget = currentWidget ?: WidgetBean()
        if (widgetId != -1) {
            widget.id = widgetId
        }
        widget.size = 2
        // The list icon is a capture of the preview as currently drawn, so it reflects the latest
        // edits.
        widget.icon = PendingIntentHelper.captureIcon(viewBinding.rlPreview.root)
        widget.name = currentWidgetName
        widget.type = currentType
        // The whole CalendarConfig, including -2 default markers and alpha, is stored as JSON in
        // the bean's config.
        widget.config = GsonUtils.toJson(currentConfig)
        // Binds in both directions between the widget id and the stored record id returned by
        // save.
        currentId = WidgetDatabase.getInstance(this).save(widget).apply {
            WidgetIdStore.saveWidgetGroupId(currentWidgetId, this)
            WidgetIdStore.addWidgetId(this, currentWidgetId)
        }
        EventBus.getDefault().post(WidgetSaveEvent(widget.size))
        // The worker for this widget id starts 1.5 seconds after the save event is posted.
        Handler().postDelayed({
            AppServices.getInstance().widgetProvider.startWeek4x2Worker(this, widgetId, -1)
        }, 1500) // 延迟1.5秒
    }

    /**
     * 填充宫格 Item
     */
    private fun setCalendarData(
        color : Int,
        mWeek: Int,
        col: Int,
        almanacData: AlmanacData
    ) {
        // View ids are looked up by name from week and column. For example, mWeek 1 and col 3
        // resolve "alc_grid_date_1_3", "alc_grid_jieri_1_3", "alc_widget_calendar_grid_item_1_3"
        // and "alc_grid_fest_1_3".
        val mDateId = ResourceUtils.getIdId(this, String.format("alc_grid_date_%d_%d", mWeek, col))
        val mJieRiId = ResourceUtils.getIdId(this, String.format("alc_grid_jieri_%d_%d", mWeek, col))
        val mCalendarItemId = ResourceUtils.getIdId(
            this,
            String.format("alc_widget_calendar_grid_item_%d_%d", mWeek, col)
        )
        val mFestivalId = ResourceUtils.getIdId(this, String.format("alc_grid_fest_%d_%d", mWeek, col))

        // Marks today by calendar day, regardless of time of day.
        val today = CalendarUtils.isSameDay(almanacData.solar, Calendar.getInstance())
        val isWeekEnd = almanacData.isHoliday
        val lunarDay = almanacData.isLunarDay

        // A custom color (anything but -2) replaces all four role colors with one value. Only with
        // -2 do weekend, lunar, day and festival text get their own resource colors.
        val week_end_text_color = if (color != -2) color else resources.getColor(R.color.alc_widget_calendar_weekend_text)
        val lunar_text_color = if (color != -2) color else resources.getColor(R.color.alc_widget_calendar_lunar_text)
        val text_color = if (color != -2) color else resources.getColor(R.color.alc_widget_calendar_day_text)
        val jieri_text_color = if (color != -2) color else resources.getColor(R.color.alc_widget_calendar_jieri_text)
        setViewVisibility(mCalendarItemId, View.VISIBLE)
        setTextViewText(mDateId, almanacData.solarDay.toString())

        var mDateTxt = almanacData.lunarDayStr
        setTextViewText(mJieRiId, mDateTxt)

        if (almanacData.isPublicHoliday) {
            setViewVisibility(mFestivalId, View.VISIBLE)
        } else {
            setViewVisibility(mFestivalId, View.INVISIBLE)
        }
        // For today with the default color, the cell gets a red rounded background and white text.
        // With a custom color there is no background, and the text takes the title text color.
        if (today) {
            if (color == -2) {
                setViewBackground(mCalendarItemId, R.drawable.widget_bg_red_r4)
                setTextColor(mDateId, Color.WHITE) //今日时，字体为白色
                setTextColor(mJieRiId, Color.WHITE)
            } else {
                // Passing 0 clears the cell background so a highlight from an earlier redraw does
                // not linger.
                setViewBackground(mCalendarItemId, 0)
                setTextColor(mDateId, currentConfig?.titleTextColor ?: Color.WHITE)
                setTextColor(mJieRiId, currentConfig?.titleTextColor ?: Color.WHITE)
            }
        } else {
            setViewBackground(mCalendarItemId, 0)
            setTextColor(mDateId, if (isWeekEnd) week_end_text_color else text_color)
            // The second line uses the weekend color on holidays, otherwise the lunar color, but
            // only when isLunarDay is true. Otherwise it always uses the festival color.
            setTextColor(
                mJieRiId, if (lunarDay) {
                    if (isWeekEnd) week_end_text_color else lunar_text_color
                } else {
                    jieri_text_color
                }
            )
        }
    }

    /**
     * Calendar constants minus 1 give positions 0 (SUNDAY - 1) to 6 (SATURDAY - 1). Any other
     * position yields id 0.
     */
    private fun getWeekDayId(weekDay:Int):Int {
        return when (weekDay) {
            Calendar.SUNDAY - 1 -> R.id.alc_week_sun
            Calendar.MONDAY - 1-> R.id.alc_week_mon
            Calendar.TUESDAY - 1 -> R.id.alc_week_tue
            Calendar.WEDNESDAY - 1-> R.id.alc_week_wed
            Calendar.THURSDAY - 1-> R.id.alc_week_thu
            Calendar.FRIDAY - 1-> R.id.alc_week_fri
            Calendar.SATURDAY - 1-> R.id.alc_week_sat
            else -> 0
        }
    }

    /**
     * Header labels come from JiYiUtils in the configured week-start order and are written into
     * the seven header slots by position.
     */
    private fun setupWeekDays(color : Int) {
        val weekdays = JiYiUtils.getWeekDays(this, AppConfig.getWeekStart(this))
        for ((i, s) in weekdays.withIndex()) {
            val viewId = getWeekDayId(i)
            setTextViewText(viewId, s)
            // Position 0 is always highlighted. Position 6 is highlighted too unless the week
            // start setting equals 1. Highlighted slots use the red default or the custom color,
            // and the others use black or the custom color.
            if (i == 0 || (i == 6 && AppConfig.getWeekStart(this) != 1)) {
                setTextColor(viewId, if (color == -2) ResourceUtils.getColor2(R.color.alc_base_red_text) else color)
            } else {
                setTextColor(viewId, if (color == -2) ResourceUtils.getColor2(R.color.alc_base_black) else color)
            }
        }
    }

    /**
     * Fills one row of seven cells with the current week's days from the month's almanac list.
     * Every cell goes into grid row 1.
     */
    private fun setupItems(color: Int) {
        val almanacData = AlmanacDataManager.getMonthAlmanacData(this, Calendar.getInstance())
        val week = Calendar.getInstance().get(Calendar.WEEK_OF_MONTH) - 1
        repeat(7) check@{
            val col = it+1
            // For column col (1..7), the index is week*7 + col - 1. For example, WEEK_OF_MONTH 3
            // gives week 2 and indices 14..20.
            val index = week * 7 - 1 + col
            val data = almanacData[index]
            setCalendarData(color, 1, col, data)
        }
    }

    /**
     * Redraws the weekday header and all seven cells with the body text color.
     */
    internal fun setContentColor() {
        // Keeps -2 so that setCalendarData and setupWeekDays choose their resource defaults. A
        // missing config falls back to a fixed dark color.
        val color = if (currentConfig?.textColor != -2) {
            currentConfig?.textColor ?: Color.parseColor("#35373F")
        } else {
            -2
        }
        setupWeekDays(color)
        setupItems(color)
    }

    /**
     * Title text defaults to white for both -2 and a missing config. It also calls
     * setContentColor, because today's cell takes the title text color.
     */
    internal fun setTitleColor() {
        val color = if (currentConfig?.titleTextColor != -2) {
            currentConfig?.titleTextColor ?: Color.WHITE
        } else {
            Color.WHITE
        }
        setTextColor(R.id.alc_widget_calendar_date, color)
        setTextColor(R.id.alc_widget_calendar_lunar, color)
        setContentColor()
    }

    /**
     * The adapter's selection starts from the saved color (white if none). The label and the list
     * are shown only when at least one valid color arrived.
     */
    private fun setTitleTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTitleTextColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvTitleTextColor.adapter = titleTextColorAdapter
        titleTextColorAdapter.currentColor = currentConfig?.titleTextColor ?: Color.WHITE
        titleTextColorAdapter.setData(colors)
        viewBinding.tvTitleTextColor.visibility = if (colors.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.rvTitleTextColor.visibility = if (colors.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The same pattern applies to the title background list, with a blank first entry and a
     * selection defaulting to -2.
     */
    private fun setTitleBgColorAdapter(colors: MutableList<String>) {
        // The blank entry at position 0 shifts every server color one place right. Because of it
        // the list is never empty here, so both views become visible.
        colors.add(0,  "")
        viewBinding.rvTitleBgColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvTitleBgColor.adapter = titleBgColorAdapter
        titleBgColorAdapter.currentType = 1
        titleBgColorAdapter.currentColor = currentConfig?.titleColor ?: -2
        titleBgColorAdapter.setData(colors)
        viewBinding.tvTitleBgColor.visibility = if (colors.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.rvTitleBgColor.visibility = if (colors.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun setTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTextColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvTextColor.adapter = colorAdapter
        colorAdapter.currentColor = currentConfig?.textColor ?: Color.WHITE
        colorAdapter.setData(colors)
        viewBinding.tvTextColor.visibility = if (colors.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.rvTextColor.visibility = if (colors.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Body background list: like the title background list, it has a blank leading entry and a -2
     * default selection.
     */
    private fun setBgColorAdapter(colors: MutableList<String>) {
        colors.add(0, "")
        viewBinding.rvBgColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvBgColor.adapter = bgColorAdapter
        bgColorAdapter.currentType = 1
        bgColorAdapter.currentColor = currentConfig?.bgColor ?: -2
        bgColorAdapter.setData(colors)
        viewBinding.tvBgColor.visibility = if (colors.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.rvBgColor.visibility = if (colors.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The index picks the slot: 0 is title text, 1 is title background, 2 is body text, and
     * anything else is body background. The dialog opens on that adapter's current color.
     */
    private fun showColorPicker(index: Int) {
        val currentColor = when(index) {
            0 -> titleTextColorAdapter.currentColor
            1 -> titleBgColorAdapter.currentColor
            2 -> colorAdapter.currentColor
            else -> bgColorAdapter.currentColor
        }
        val dialog = ColorPickerDialog.newInstance(currentColor)
        // A picked color is stored as-is, with no 0 → -2 mapping. Both the config and the
        // adapter's selection are updated, so a reopened picker starts from the new color.
        dialog.setColorPickListener { color, colorType ->
            when(index) {
                0 -> {
                    currentConfig?.titleTextColor = color
                    titleTextColorAdapter.currentColor = color
                    setTitleColor()
                    if (from == 1) {
                        uploadEvent("V586_widgetDetails_edit", "${currentType}_标题文字颜色_00")
                    } else {
                        uploadEvent(
                            "V586_widgetDetails_desktop_edit",
                            "${currentType}_标题文字颜色_00"
                        )
                    }
                }
                1 -> {
                    currentConfig?.titleColor = color
                    titleBitmap?.createTopRoundBitmap(color, DensityUtil.dp2px(22f))?.let { backgroundBitmap ->
                        viewBinding.rlPreview.ivTopBg.setImageBitmap(backgroundBitmap)
                    }
                    titleBgColorAdapter.currentColor = color
                    if (from == 1) {
                        uploadEvent("V586_widgetDetails_edit", "${currentType}_标题背景颜色_00")
                    } else {
                        uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_标题背景颜色_00")
                    }
                }
                2 -> {
                    currentConfig?.textColor = color
                    colorAdapter.currentColor = color
                    setContentColor()
                    if (from == 1) {
                        uploadEvent("V586_widgetDetails_edit", "${currentType}_文字颜色_00")
                    } else {
                        uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_文字颜色_00")
                    }
                }
                else -> {
                    currentConfig?.bgColor = color
                    bgBitmap?.createBottomRoundBitmap(color, DensityUtil.dp2px(22f))?.let { backgroundBitmap ->
                        viewBinding.rlPreview.ivBottomBg.setImageBitmap(backgroundBitmap)
                    }
                    bgColorAdapter.currentColor = color
                    if (from == 1) {
                        uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_00")
                    } else {
                        uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_00")
                    }
                }
            }
        }
        // showNow commits the dialog transaction at once under the tag "colorPicker".
        dialog.showNow(supportFragmentManager, "colorPicker")
    }
}
