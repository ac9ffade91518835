/*
 * Runs the settings screen for a 4x2 calendar-and-weather home-screen widget. It shows a live
 * preview filled with today's solar and lunar date, the yi/ji text and the current weather for the
 * first saved city, and lets the user set four colors and an alpha. In onCreate the view model
 * loads the widget detail for currentType. Its rule_config is a JSON list of signs, each sign
 * triggers a further config load, and each result fills the matching color row or reveals the
 * alpha controls. The adapter callbacks, the picker dialog and the seek bar all write into one
 * shared currentConfig, where -2 means "use the default", and the preview reads from the same
 * object. saveWidget serializes that config into a WidgetBean, stores it and links the widget ids.
 */
package com.velviria.almanac.widget.activity

import android.content.ComponentName
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.EditorInfo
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
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData
import com.velviria.almanac.mvvm.BaseWidgetViewModel
import com.velviria.almanac.state.LoadingState
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.almanac.widget.databinding.AlcActivityWeatherConfigBinding
import color.utils.ColorUtils
import services.AppServices
import de.greenrobot.event.EventBus
import net.sydalor.WeatherError
import callback.WeatherCallback2
import app.util4.WidgetIdStore
import app.urls.EventTracker
import display.DensityUtil
import app.router.WeatherService
import java.util.Calendar

/**
 * Fills the base class hooks: getWidgetComponent, initBinding, initViews and saveWidget. from,
 * currentType, currentWidget, currentWidgetName, currentId and currentWidgetId are inherited, and
 * from == 1 picks a different button label and event names throughout.
 */
class WeatherConfigActivity : BaseWidgetConfigActivity<AlcActivityWeatherConfigBinding>() {

    private val viewModel: BaseWidgetViewModel by viewModels()

    /**
     * Set once in initConfig and then changed in place by every color callback and by the seek
     * bar. Writes made through ?. before initConfig runs are silently dropped.
     */
    private var currentConfig: CalendarConfig? = null

    /**
     * Both factories are built only inside the post block in initConfig, once the preview is
     * measured. Until then a color choice updates currentConfig but cannot redraw the background
     * images.
     */
    private var titleBitmap: RoundCornerBitmapFactory? = null
    private var bgBitmap: RoundCornerBitmapFactory? = null
    /**
     * A tap reports color 0 for the "none" entry. That is stored as -2, so setTitleColor falls
     * back to white. The event label uses the 1-based position, so pos 0 is logged as _1.
     */
    private val titleTextColorAdapter = WidgetColorAdapter(
        hasNone = true,
        colorPicker = {
            showColorPicker(0)
        }
    ) { color, pos ->
        currentConfig?.titleTextColor = if (color == 0) -2 else color
        setTitleColor()
        // 点击颜色，设置标题文字颜色
        val even = if (from == 1) "V586_widgetDetails_edit" else "V586_widgetDetails_desktop_edit"
        uploadEvent(even, "${currentType}_标题文字颜色_${pos + 1}")
    }
    /**
     * For the "none" entry the preview draws a fixed default red, but -2 is stored, so the saved
     * config records "default" rather than that concrete color. The top corners are rounded with a
     * 22dp radius.
     */
    private val titleBgColorAdapter = WidgetColorAdapter(
        hasNone = true,
        colorPicker = {
            showColorPicker(1)
        }
    ) { color, pos ->
        val bgColor = if (color == 0) Color.parseColor("#B0230F") else color
        currentConfig?.titleColor = if (color == 0) -2 else color
        val bmp = titleBitmap?.createTopRoundBitmap(bgColor, DensityUtil.dp2px(22f))
        if (bmp != null) viewBinding.rlPreview.ivTopBg.setImageBitmap(bmp)
        // 点击颜色，设置背景颜色
        val even = if (from == 1) "V586_widgetDetails_edit" else "V586_widgetDetails_desktop_edit"
        uploadEvent(even, "${currentType}_背景颜色_${pos + 2}")
    }
    /**
     * On "none" the big day number turns red and the other body texts turn the default dark color,
     * while the config holds -2. Any other color is applied to all five body text views and stored
     * as is.
     */
    private val colorAdapter = WidgetColorAdapter(
        hasNone = true,
        colorPicker = {
            showColorPicker(2)
        }
    ) { color, pos ->
        val defColor = if (color == 0) {
            currentConfig?.textColor = -2
            viewBinding.rlPreview.alcWidgetWethDateDay.setTextColor(Color.parseColor("#B0230F"))
            Color.parseColor("#1B1E27")
        } else {
            currentConfig?.textColor = color
            viewBinding.rlPreview.alcWidgetWethDateDay.setTextColor(color)
            color
        }
        viewBinding.rlPreview.alcWidgetWethYiText.setTextColor(defColor)
        viewBinding.rlPreview.alcWidgetWethDateText.setTextColor(defColor)
        viewBinding.rlPreview.alcWidgetWethWeekText.setTextColor(defColor)
        viewBinding.rlPreview.alcWidgetWethJiText.setTextColor(defColor)
        // 点击颜色，设置文字颜色
        val even = if (from == 1) "V586_widgetDetails_edit" else "V586_widgetDetails_desktop_edit"
        uploadEvent(even, "${currentType}_文字颜色_${pos + 1}")
    }
    /**
     * On "none" the bottom background is drawn white and -2 is stored. Otherwise the chosen color
     * is drawn and stored. The event uses pos + 2, as the title background row does.
     */
    private val bgColorAdapter = WidgetColorAdapter(
        hasNone = true,
        colorPicker = {
            showColorPicker(3)
        }
    ) { color, pos ->
        val bgColor = if (color == 0) {
            currentConfig?.bgColor = -2
            Color.WHITE
        } else {
            currentConfig?.bgColor = color
            color
        }
        val bmp = bgBitmap?.createBottomRoundBitmap(bgColor, DensityUtil.dp2px(22f))
        if (bmp != null) viewBinding.rlPreview.ivBottomBg.setImageBitmap(bmp)
        // 点击颜色，设置背景颜色
        val even = if (from == 1) "V586_widgetDetails_edit" else "V586_widgetDetails_desktop_edit"
        uploadEvent(even, "${currentType}_背景颜色_${pos + 2}")
    }

    /**
     * Keeps each rule content that is non-blank and passes ColorUtils.isValidColor, in the
     * original order, and returns an empty list for null rules. The list is mutable so the
     * background setters can insert their leading default slot.
     */
    private fun getColors(rules: List<WidgetRule>?): MutableList<String> {
        val colors = mutableListOf<String>()
        rules?.forEach {
            val color = it.content
            if (!color.isNullOrBlank() && ColorUtils.isValidColor(color)) {
                colors.add(color)
            }
        }
        return colors
    }

    /**
     * The component comes from the widget provider's 4x2 holder class, not from a class named in
     * this file.
     */
    override fun getWidgetComponent(): ComponentName {
        val widgetProvider = AppServices.getInstance().widgetProvider
        return ComponentName(this, widgetProvider.getHolder4x2Class())
    }

    override fun initBinding(binding: AlcActivityWeatherConfigBinding) {
    }

    /**
     * The seek bar max of 100 lets progress be read directly as a percent, so 60 becomes 0.6f
     * alpha. initConfig must run before the save label and click handlers rely on currentConfig
     * and currentWidgetName.
     */
    override fun initViews() {
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_wdt_weth_name4x2))
        viewBinding.titleBar.setLeftIconClick { finish() }
        viewBinding.titleBar.setRightIconClick {
            EventTracker.onEvent(this, "V586_widgetDetails_rightBtn")
            AppServices.getInstance().widgetProvider.showWidgetOperationDialog(supportFragmentManager)
        }
        viewBinding.sbAlpha.max = 100

        initConfig()

        if (from == 1) {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save1)
            // 进入添加页面打点
            uploadEvent("V586_widgetDetails_show", currentType)
        } else {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save)
            // 进入添加页面打点
            uploadEvent("V586_widgetDetails_desktop_show", currentType)
        }

        viewBinding.btnSave.setOnClickListener {
            // 点击保存/添加的时候打点
            if (from == 1) {
                uploadEvent("V586_widgetDetails_save", currentType)
            } else {
                uploadEvent("V586_widgetDetails_desktop_save", currentType)
            }

            // Clearing focus first makes the name field commit before it is read. The name is
            // trimmed here but not in the IME handler below.
            viewBinding.tvName.clearFocus()
            // 再次保存一下小部件名称
            currentWidgetName = viewBinding.tvName.text.toString().trim()
            // The screen closes only when saveToMyWidget reports success; otherwise it stays open
            // with its edits.
            if (saveToMyWidget(this)) {
                finish()
            }
        }
        // Returns false so the keyboard's default handling for the action still runs after the
        // name is stored.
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
     * 初始化下特有的数据
     */
    private fun initConfig() {
        // A widget with no stored config starts from CalendarConfig(100); the name falls back to
        // the default widget title.
        currentConfig = currentWidget?.calendarConfig ?: CalendarConfig(100)
        currentWidgetName = currentWidget?.name ?: getString(R.string.alc_wdt_weth_name4x2)
        viewBinding.tvName.setText(currentWidgetName)
        viewBinding.tvName.clearFocus()

        // The preview is filled once from the time the screen opened and is not refreshed while it
        // stays open.
        val calendar = Calendar.getInstance()
        val almanacData = AlmanacDataManager.getAlmanacData(this, calendar)
        // Hour and minute are zero-padded, so 9:05 shows as "09" and "05".
        viewBinding.rlPreview.alcWidgetWethTimeText.text = getString(
            R.string.alc_widget_weth_time,
            optTimeString(calendar.get(Calendar.HOUR_OF_DAY)),
            optTimeString(calendar.get(Calendar.MINUTE)),
        )
        val lunarMonth = Lunar.getLunarMonthString(almanacData.lunarMonth)
        // A lunar month with more than 29 days is labeled 大 and any other is labeled 小. For
        // example, 30 days gives 大 and 29 gives 小.
        val mapDay = if (LunarCalendarUtils.getMonthDays(almanacData.lunarYear, almanacData.lunarMonth) > 29) "大" else "小"
        val lunarDay = almanacData.lunarDayStr

        val dateText = ResourceUtils.getFormattedString(R.string.alc_widget_weth_date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        val dateDay = calendar.get(Calendar.DAY_OF_MONTH).toString()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives indexes 0 to 6
        // and the array must start with Sunday.
        val weekText = ResourceUtils.getStringArray(R.array.almanac_week_cn)[calendar.get(Calendar.DAY_OF_WEEK) - 1]
        val lunarText = ResourceUtils.getFormattedString(R.string.alc_widget_weth_lunar, lunarMonth, mapDay, lunarDay)
        val yiText = AlmanacTextUtils.replaceHashWithSpace(almanacData.yidata.toString())
        val jiText = AlmanacTextUtils.replaceHashWithSpace(almanacData.jidata.toString())

        viewBinding.rlPreview.alcWidgetWethDateText.text = dateText
        viewBinding.rlPreview.alcWidgetWethWeekText.text = weekText
        viewBinding.rlPreview.alcWidgetWethDateDay.text = dateDay
        viewBinding.rlPreview.alcWidgetWethLunarText.text = lunarText
        viewBinding.rlPreview.alcWidgetWethYiText.text = yiText
        viewBinding.rlPreview.alcWidgetWethJiText.text = jiText

        // Applies the stored text colors before any color row arrives, so reopened widgets preview
        // their saved colors.
        setTitleColor()
        setContentColor()

        // 获取最新的天气，填充到天气位置
        val list = WeatherService.getCityList(this)
        if (!list.isNullOrEmpty()) {
            // 取一个最上面的城市进行定位天气
            val myCity = list[0]
            val span = SpannableStringBuilder()
            span.append(myCity.city)
            val appId = WeatherService.getCityAlias()

            WeatherService.fetchWeather(myCity.city, appId, object : WeatherCallback2 {
                override fun onError(error: WeatherError?) {}
                override fun onSuccess(params: WeatherNowData.Results) {
                    // Returns early when the current weather or its text is missing, leaving the
                    // weather views untouched.
                    val wear = params.now ?: return
                    val now = wear.text ?: return
                    // 设置天气、温度、图标
                    viewBinding.rlPreview.alcWidgetWethWethnameText.text = now
                    viewBinding.rlPreview.alcWidgetWethTempText.text = "${wear.temperature}°"
                    // getCityRank maps the weather code to a drawable resource id for the icon.
                    val icon = WeatherService.getCityRank(this@WeatherConfigActivity, wear.code)
                    viewBinding.rlPreview.alcWidgetWethIconImage.setImageResource(icon)
                }
            })

            viewBinding.rlPreview.alcWidgetWethCityText.text = span
        }

        // Posted so llTitle and llBottom are laid out and their width and height can size the
        // bitmaps. A stored -2 draws nothing, leaving the layout's own background image.
        viewBinding.rlPreview.root.post {
            titleBitmap = RoundCornerBitmapFactory(viewBinding.rlPreview.llTitle.width, viewBinding.rlPreview.llTitle.height)
            if (currentConfig?.titleColor != -2) {
                val bitmap = titleBitmap?.createTopRoundBitmap(currentConfig!!.titleColor, DensityUtil.dp2px(22f))
                if (bitmap != null) {
                    viewBinding.rlPreview.ivTopBg.setImageBitmap(bitmap)
                }
            }
            bgBitmap = RoundCornerBitmapFactory(viewBinding.rlPreview.llBottom.width, viewBinding.rlPreview.llBottom.height)
            if (currentConfig?.bgColor != -2) {
                val bitmap = bgBitmap?.createBottomRoundBitmap(currentConfig!!.bgColor, DensityUtil.dp2px(22f))
                if (bitmap != null) {
                    viewBinding.rlPreview.ivBottomBg.setImageBitmap(bitmap)
                }
            }
        }

        // A missing alpha defaults to 100 everywhere. The listener is attached after the initial
        // progress is set, so that setup does not fire it.
        viewBinding.sbAlpha.progress = currentConfig?.alpha ?: 100
        viewBinding.tvAlphaValue.text = "${currentConfig?.alpha ?: 100}%"
        viewBinding.rlPreview.ivTopBg.alpha = ((currentConfig?.alpha ?: 100) / 100f)
        viewBinding.rlPreview.ivBottomBg.alpha = ((currentConfig?.alpha ?: 100) / 100f)
        viewBinding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Every change, from the user or not, updates both background alphas, the config and
            // the percent label together.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewBinding.rlPreview.ivTopBg.alpha = (progress / 100f)
                viewBinding.rlPreview.ivBottomBg.alpha = (progress / 100f)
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
     * Pads 0 to 9 with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    private fun optTimeString(value: Int): String {
        return if (value <= 9) {
            "0$value"
        } else {
            value.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The load is started before the observers are registered; results are delivered to them
        // once they attach.
        viewModel.loadWidgetDetail(currentType)

        // rule_config is parsed as a JSON array of sign strings, and each sign asks for its own
        // config, which arrives through widgetConfig. A null or empty list means nothing else will
        // load, so the loading dialog is closed here.
        viewModel.widgetDetail.observe(this, {
            val config = it?.rule_config
            val ruleConfig = if (config != null) {
                object : TypeToken<ArrayList<String>>() {}.let { token ->
                    Gson().fromJson<ArrayList<String>>(config, token.rawType)
                }
            } else {
                null
            }
            // 获取每个小块请求数据
            ruleConfig?.forEach { sign ->
                viewModel.loadWidgetConfig(sign)
            }
            // 如果没有数据，则将加载中取消
            if (ruleConfig == null || ruleConfig.isEmpty()) {
                dismissLoadingDialog()
            }
        })
        // Dispatches each loaded config by its sign; unknown signs are ignored. The alpha label
        // and bar are made visible only when the "tmd" sign arrives.
        viewModel.widgetConfig.observe(this, {
            when (it.sign) {
                "bjys" -> {
                    // 设置背景颜色
                    setBgColorAdapter(getColors(it.rules))
                }
                "btbjys" -> {
                    // 设置标题颜色
                    setTitleBgColorAdapter(getColors(it.rules))
                }
                "tmd" -> {
                    // 透明度设置
                    viewBinding.tvAlpha.visibility = View.VISIBLE
                    viewBinding.sbAlpha.visibility = View.VISIBLE
                }
                "btys" -> {
                    // 设置标题字体颜色
                    setTitleTextColorAdapter(getColors(it.rules))
                }
                "wzys" -> {
                    // 字体颜色库
                    setTextColorAdapter(getColors(it.rules))
                }
            }
        })
        // LOADING shows the dialog, and every other state hides it.
        viewModel.pullState.observe(this, {
            if (it.state == LoadingState.LOADING) {
                displayLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * 配置背景颜色
     */
    private fun setBgColorAdapter(colors: MutableList<String>) {
        // 首项留空，作为默认颜色
        colors.add(0, "")
        viewBinding.rvBgColor.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvBgColor.adapter = bgColorAdapter
        // 设置当前类型
        bgColorAdapter.currentType = 1
        bgColorAdapter.currentColor = currentConfig?.bgColor ?: -2
        bgColorAdapter.setData(colors)
        val visible = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvBgColor.visibility = visible
        viewBinding.rvBgColor.visibility = visible
    }

    /**
     * Works like the background setter, but for the title background, with titleColor as the
     * current selection.
     */
    private fun setTitleBgColorAdapter(colors: MutableList<String>) {
        // 首项留空，作为默认颜色
        colors.add(0, "")
        viewBinding.rvTitleBgColor.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTitleBgColor.adapter = titleBgColorAdapter
        // 设置当前类型
        titleBgColorAdapter.currentType = 1
        titleBgColorAdapter.currentColor = currentConfig?.titleColor ?: -2
        titleBgColorAdapter.setData(colors)
        val visible = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvTitleBgColor.visibility = visible
        viewBinding.rvTitleBgColor.visibility = visible
    }

    /**
     * 配置文字颜色
     */
    private fun setTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTextColor.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTextColor.adapter = colorAdapter
        colorAdapter.currentColor = currentConfig?.textColor ?: Color.WHITE
        colorAdapter.setData(colors)
        val visible = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvTextColor.visibility = visible
        viewBinding.rvTextColor.visibility = visible
    }

    /**
     * Like the body text setter, but bound to the title text views through titleTextColorAdapter
     * and titleColor fields.
     */
    private fun setTitleTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTitleTextColor.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTitleTextColor.adapter = titleTextColorAdapter
        titleTextColorAdapter.currentColor = currentConfig?.titleTextColor ?: Color.WHITE
        titleTextColorAdapter.setData(colors)
        val visible = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvTitleTextColor.visibility = visible
        viewBinding.rvTitleTextColor.visibility = visible
    }

    /**
     * Null or -2 means the default dark text color. The lunar line is not included because
     * setTitleColor colors it.
     */
    private fun setContentColor() {
        val textColor = if (currentConfig?.textColor == null || currentConfig?.textColor == -2) {
            Color.parseColor("#1B1E27")
        } else {
            currentConfig?.textColor!!
        }
        viewBinding.rlPreview.alcWidgetWethDateText.setTextColor(textColor)
        viewBinding.rlPreview.alcWidgetWethWeekText.setTextColor(textColor)
        viewBinding.rlPreview.alcWidgetWethYiText.setTextColor(textColor)
        viewBinding.rlPreview.alcWidgetWethJiText.setTextColor(textColor)
        viewBinding.rlPreview.alcWidgetWethDateDay.setTextColor(textColor)
    }

    /**
     * Null or -2 means white. The result covers the time, lunar, temperature, city and
     * weather-name views in the title area.
     */
    private fun setTitleColor() {
        val titleTextColor = if (currentConfig?.titleTextColor == null || currentConfig?.titleTextColor == -2) {
            Color.WHITE
        } else {
            currentConfig?.titleTextColor!!
        }
        viewBinding.rlPreview.alcWidgetWethTimeText.setTextColor(titleTextColor)
        viewBinding.rlPreview.alcWidgetWethLunarText.setTextColor(titleTextColor)
        viewBinding.rlPreview.alcWidgetWethTempText.setTextColor(titleTextColor)
        viewBinding.rlPreview.alcWidgetWethCityText.setTextColor(titleTextColor)
        viewBinding.rlPreview.alcWidgetWethWethnameText.setTextColor(titleTextColor)
    }

    /**
     * 打开颜色选择器
     * 0 为文字标题颜色
     * 1 为标题背景颜色
     * 2 为文字颜色
     * 3 为背景颜色
     */
    private fun showColorPicker(pickerType: Int) {
        val currentColor = when (pickerType) {
            0 -> titleTextColorAdapter.currentColor
            1 -> titleBgColorAdapter.currentColor
            2 -> colorAdapter.currentColor
            else -> bgColorAdapter.currentColor
        }
        val dialog = ColorPickerDialog.newInstance(currentColor)
        dialog.setColorPickListener(object : ColorPickerDialog.OnColorPickListener {
            override fun onColorPicked(color: Int, position: Int) {
                val even = if (from == 1) { "V586_widgetDetails_edit" } else { "V586_widgetDetails_desktop_edit" }
                when (pickerType) {
                    0 -> {
                        // 点击颜色，设置标题文字颜色
                        uploadEvent(even, "${currentType}_标题文字颜色_00")
                        currentConfig?.titleTextColor = color
                        setTitleColor()
                        titleTextColorAdapter.currentColor = color
                    }
                    1 -> {
                        // 点击颜色，设置标题背景颜色
                        uploadEvent(even, "${currentType}_标题文字颜色_00")
                        currentConfig?.titleColor = color
                        val bmp = titleBitmap?.createTopRoundBitmap(color, DensityUtil.dp2px(22f))
                        if (bmp != null) viewBinding.rlPreview.ivTopBg.setImageBitmap(bmp)
                        titleBgColorAdapter.currentColor = color
                    }
                    2 -> {
                        // 点击颜色，设置文字颜色
                        uploadEvent(even, "${currentType}_${if (from == 1) "标题文字颜色_00" else "文字颜色_00"}")
                        currentConfig?.textColor = color
                        colorAdapter.currentColor = color
                        setContentColor()
                    }
                    else -> {
                        // 点击颜色，设置背景颜色
                        uploadEvent(even, "${currentType}_背景颜色_00")
                        currentConfig?.bgColor = color
                        val bmp = bgBitmap?.createBottomRoundBitmap(color, DensityUtil.dp2px(22f))
                        if (bmp != null) viewBinding.rlPreview.ivBottomBg.setImageBitmap(bmp)
                        bgColorAdapter.currentColor = color
                    }
                }
            }
        })
        dialog.showNow(supportFragmentManager, "colorPicker")
    }

    /**
     * A widgetId of -1 keeps the bean's existing id. The icon is a snapshot of the preview view,
     * and the config is stored as JSON. currentId comes from the database save and is linked both
     * ways with currentWidgetId in WidgetIdStore. The weather worker starts 1.5 seconds later
     * through a Handler tied to the calling thread's Looper.
     */
    override fun saveWidget(widgetId: Int) {
        val widget = currentWidget ?: WidgetBean()
        if (widgetId != -1) {
            widget.id = widgetId
        }
        widget.size = 2
        widget.icon = PendingIntentHelper.captureView(viewBinding.rlPreview.root)
        widget.name = currentWidgetName
        widget.type = currentType
        widget.config = GsonUtils.toJson(currentConfig) // 保存配置信息

        // 插入到我的万年历数据库
        currentId = WidgetDatabase.getInstance(this).save(widget)
        WidgetIdStore.saveWidgetGroupId(currentWidgetId, currentId)
        WidgetIdStore.addWidgetId(currentId, currentWidgetId)

        EventBus.getDefault().post(WidgetSaveEvent(widget.size))
        // 创建一个延迟任务
        Handler().postDelayed({
            AppServices.getInstance().widgetProvider.startWeatherWidgetWorker(this, widgetId, -1)
        }, 1500) // 延迟1.5秒
    }
}
