/*
 * Runs the settings screen for a 4x3 lunar almanac home-screen widget: it fills a live preview
 * with today's date, lunar date, solar-term countdown, deity directions and the day's favourable
 * and unfavourable activities, then lets the user recolour and fade it. The view model first loads
 * the widget detail, whose rule list names which settings sections to load; each loaded section
 * fills one of four colour adapters or reveals the alpha slider. Every colour choice, from a
 * swatch or from the picker dialog, is written into the shared currentConfig and applied to the
 * preview at once. Saving serialises currentConfig into a WidgetBean, stores it, links the system
 * widget id to the stored id and later starts the refresh worker.
 */
package com.velviria.almanac.widget.activity

import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.alg.lunar.Lunar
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
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.almanac.widget.databinding.AlcActivityLunar4x3Binding
import app.urls.EventTracker
import de.greenrobot.event.EventBus
import app.calendar.CalendarUtils
import color.utils.ColorUtils
import display.DensityUtil
import services.AppServices
import app.util4.WidgetIdStore
import java.util.Calendar
import kotlin.math.abs

class Lunar4x3ConfigActivity : BaseWidgetConfigActivity<AlcActivityLunar4x3Binding>() {

    /**
     * Keeps only rule contents that are non-blank and pass ColorUtils.isValidColor, in their
     * original order; a null rule list gives an empty list, which later hides the matching
     * section.
     */
    private fun getColors(rules: List<WidgetRule>?): MutableList<String> {
        val list = mutableListOf<String>()
        rules?.forEach {
            val content = it.content
            if (!content.isNullOrBlank() && ColorUtils.isValidColor(content)) {
                list.add(content)
            }
        }
        return list
    }

    /**
     * Returns the almanac data for the next solar-term day on or after the given date. When
     * isToday is set and the date itself carries a term (jieqi != -1), the input comes back
     * unchanged. Otherwise the date is checked against the month's first term (jieInMonth), then
     * its second (qiInMonth), and the first one still ahead wins.
     */
    private fun getNextSolarTerms(context: Context, almanacData: AlmanacData, isToday: Boolean): AlmanacData {
        if (isToday && almanacData.jieqi != -1) {
            return almanacData
        }
        // A fresh Calendar copy is used so that the month shift below does not change
        // almanacData.solar.
        val selectTime = Calendar.getInstance()
        selectTime.timeInMillis = almanacData.solar.timeInMillis
        return if (CalendarUtils.compareDays(selectTime, almanacData.jieInMonth) < 0) {
            AlmanacDataManager.getAlmanacData(context, almanacData.jieInMonth)
        } else if (CalendarUtils.compareDays(selectTime, almanacData.qiInMonth) < 0) {
            AlmanacDataManager.getAlmanacData(context, almanacData.qiInMonth)
        } else {
            // Both terms of this month have passed, so the first term of the next month is taken.
            // Example: a date late in March becomes April, MONTH reads 3, and solarTerm = 3 * 2 =
            // 6. The year is read after the shift, so December rolls over into January of the next
            // year.
            selectTime.add(Calendar.MONTH, 1)
            val solarTerm = selectTime.get(Calendar.MONTH) * 2
            val solarTermTime = Lunar.getSolarTermCalendar(selectTime.get(Calendar.YEAR), solarTerm)
            AlmanacDataManager.getAlmanacData(context, solarTermTime)
        }
    }

    /**
     * Working copy of the widget's settings; every swatch, picker and slider handler writes here,
     * and saveWidget serialises it. A colour value of -2 means the built-in default rather than a
     * chosen colour.
     */
    private var currentConfig: CalendarConfig? = null

    // 标题背景色适配器（包含自定义按钮）
    private val titleBgColorAdapter = WidgetColorAdapter(true, {
        // 点击自定义按钮，弹出调色盘
        showColorPicker(1)
    }) { color, position ->
        val realColor = if (color == 0) {
            // A colour of 0 from the adapter is stored as -2, the default, while the preview is
            // drawn with the fixed red.
            currentConfig?.titleColor = -2
            Color.parseColor("#B0230F")
        } else {
            currentConfig?.titleColor = color
            color
        }
        // 根据选定的颜色，刷新背景
        titleBitmap?.let {
            // titleBitmap stays null until the preview has been laid out (see initConfig), so taps
            // before that change only the config, not the picture.
            val bitmap = it.createTopRoundBitmap(realColor, DensityUtil.dp2px(22f))
            bitmap?.let {
                viewBinding.rlPreview.ivTopBg.setImageBitmap(bitmap)
            }
        }
        // from == 1 selects the edit-flow event names; any other value uses the desktop-flow
        // names. The +2 offset in the label is kept as written.
        if (from == 1) {
            uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_${position + 2}")
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_${position + 2}")
        }
    }

    // 标题文字颜色适配器（包含自定义按钮）
    private val titleTextColorAdapter = WidgetColorAdapter(true, {
        // 点击自定义按钮，弹出调色盘
        showColorPicker(0)
    }) { color, position ->
        if (color == 0) {
            // 0 maps to the -2 default, which setTitleColor draws as white.
            currentConfig?.titleTextColor = -2
        } else {
            currentConfig?.titleTextColor = color
        }
        setTitleColor()
        if (from == 1) {
            uploadEvent("V586_widgetDetails_edit", "${currentType}_标题文字颜色_${position + 1}")
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_标题文字颜色_${position + 1}")
        }
    }

    // 背景色适配器（包含自定义按钮）
    private val bgColorAdapter = WidgetColorAdapter(true, {
        // 点击自定义按钮，弹出调色盘
        showColorPicker(3)
    }) { color, position ->
        if (color == 0) {
            // The default background is drawn as plain white.
            currentConfig?.bgColor = -2
            bgBitmap?.let {
                val bitmap = it.createBottomRoundBitmap(Color.WHITE, DensityUtil.dp2px(22f))
                bitmap?.let {
                    viewBinding.rlPreview.ivBottomBg.setImageBitmap(bitmap)
                }
            }
        } else {
            currentConfig?.bgColor = color
            bgBitmap?.let {
                val bitmap = it.createBottomRoundBitmap(color, DensityUtil.dp2px(22f))
                bitmap?.let {
                    viewBinding.rlPreview.ivBottomBg.setImageBitmap(bitmap)
                }
            }
        }
        if (from == 1) {
            uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_${position + 2}")
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_${position + 2}")
        }
    }

    // 文字颜色适配器（包含自定义按钮）
    private val colorAdapter = WidgetColorAdapter(true, {
        // 点击自定义按钮，弹出调色盘
        showColorPicker(2)
    }) { color, position ->
        if (color == 0) {
            // Default text colour; setContentColor then paints the day number red and the rest
            // dark.
            currentConfig?.textColor = -2
        } else {
            currentConfig?.textColor = color
        }
        setContentColor()
        if (from == 1) {
            uploadEvent("V586_widgetDetails_edit", "${currentType}_文字颜色_${position + 1}")
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_文字颜色_${position + 1}")
        }
    }

    /**
     * 显示调色板
     */
    private fun showColorPicker(type: Int) {
        // type selects the section: 0 title text, 1 title background, 2 body text, anything else
        // body background. The dialog opens on that adapter's current colour.
        val currentColor = when (type) {
            0 -> titleTextColorAdapter.getCurrentColor()
            1 -> titleBgColorAdapter.getCurrentColor()
            2 -> colorAdapter.getCurrentColor()
            else -> bgColorAdapter.getCurrentColor()
        }
        ColorPickerDialog.newInstance(currentColor).apply {
            setColorPickListener(object : ColorPickerDialog.OnColorPickListener {
                // Picked colours are stored as they are, with no -2 mapping, and pushed back into
                // the adapter so its selection matches the config. Event labels end in _00 to mark
                // a custom colour.
                override fun onColorPicked(color: Int, position: Int) {
                    // 更新配置并立即应用
                    when (type) {
                        0 -> {
                            currentConfig?.titleTextColor = color
                            titleTextColorAdapter.setCurrentColor(color)
                            setTitleColor()
                            if (from == 1) {
                                uploadEvent("V586_widgetDetails_edit", "${currentType}_标题文字颜色_00")
                            } else {
                                uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_标题文字颜色_00")
                            }
                        }
                        1 -> {
                            currentConfig?.titleColor = color
                            titleBitmap?.let { bitmapFactory ->
                                val bitmap = bitmapFactory.createTopRoundBitmap(color, DensityUtil.dp2px(22f))
                                bitmap?.let {
                                    viewBinding.rlPreview.ivTopBg.setImageBitmap(bitmap)
                                }
                            }
                            titleBgColorAdapter.setCurrentColor(color)
                            if (from == 1) {
                                uploadEvent("V586_widgetDetails_edit", "${currentType}_标题背景颜色_00")
                            } else {
                                uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_标题背景颜色_00")
                            }
                        }
                        2 -> {
                            currentConfig?.textColor = color
                            colorAdapter.setCurrentColor(color)
                            setContentColor()
                            if (from == 1) {
                                uploadEvent("V586_widgetDetails_edit", "${currentType}_文字颜色_00")
                            } else {
                                uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_文字颜色_00")
                            }
                        }
                        else -> {
                            currentConfig?.bgColor = color
                            bgBitmap?.let { bitmapFactory ->
                                val bitmap = bitmapFactory.createBottomRoundBitmap(color, DensityUtil.dp2px(22f))
                                bitmap?.let {
                                    viewBinding.rlPreview.ivBottomBg.setImageBitmap(bitmap)
                                }
                            }
                            bgColorAdapter.setCurrentColor(color)
                            if (from == 1) {
                                uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_00")
                            } else {
                                uploadEvent("V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_00")
                            }
                        }
                    }
                }
            })
        }.showNow(supportFragmentManager, "colorPicker")
    }

    /**
     * Builds the preview from the saved config, or from CalendarConfig(100) when the widget has
     * none, and wires the alpha slider. It depends on viewBinding and on currentWidget from the
     * base class, and it is called from initViews.
     */
    private fun initConfig() {
        currentConfig = currentWidget?.calendarConfig
        if (currentConfig == null) {
            currentConfig = CalendarConfig(100)
        }
        // Falls back to the widget's default title when nothing was saved; the save button later
        // reads the name back from this field.
        currentWidgetName = currentWidget?.name ?: getString(R.string.alc_wdt_lunar_4x3)
        viewBinding.tvName.setText(currentWidgetName)
        viewBinding.tvName.clearFocus()
        val select = Calendar.getInstance()
        val almanacData = AlmanacDataManager.getAlmanacData(this, select)
        // solarMonth is read as zero-based, so 1 is added; for example, solarMonth 0 shows as
        // month 1.
        val yyyyMM = "${almanacData.solarYear}年${almanacData.solarMonth + 1}月"
        viewBinding.rlPreview.alcWdtDateText.text = yyyyMM
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so 1 is subtracted to index the weekday
        // array from 0.
        val week = ResourceUtils.getStringArray4(R.array.almanac_week_cn)[select.get(Calendar.DAY_OF_WEEK) - 1]
        viewBinding.rlPreview.alcWdtWeekText.text = week

        val lunarText2 = Lunar.getLunarMonthString(almanacData.lunarMonth) + almanacData.lunarDayStr
        viewBinding.rlPreview.alcWdtLunarText.text = lunarText2
        // 向下展示最新节气
        if (almanacData.jieqi == -1) {
            // Today has no solar term, so the next one is found and the text shows the day count
            // to it; abs keeps the number positive whichever way getDayDiff counts.
            val tmp = getNextSolarTerms(this, almanacData, true)
            val solarTermName = Lunar.getJieQiString(tmp.jieqi)
            val distance = CalendarUtils.getDayDiff(almanacData.solar, tmp.solar)
            val resultCal = almanacData.solar.clone() as Calendar
            resultCal.add(Calendar.DATE, distance)
            setTextViewText(R.id.alc_wdt_fes_text, String.format("距%s%s天", solarTermName, abs(distance)))
        } else {
            // On a solar-term day the term's own time string is shown instead of a countdown.
            setTextViewText(R.id.alc_wdt_fes_text, almanacData.jieQiTimeStr)
        }
        // 吉神
        setTextViewText(R.id.alc_normal_huangli_jishen_xi_tv, almanacData.xishenfwStr)
        setTextViewText(R.id.alc_normal_huangli_jishen_cai_tv, almanacData.caishenfwStr)
        setTextViewText(R.id.alc_normal_huangli_jishen_gui_tv, almanacData.guishenfwStr)
        setTextViewText(R.id.alc_normal_huangli_jishen_sheng_tv, almanacData.shengmenfwStr)

        // 宜忌
        viewBinding.rlPreview.alcWdtYiContentText.text = AlmanacTextUtils.replaceHashWithSpace(almanacData.yidata.toString())
        viewBinding.rlPreview.alcWdtJiContentText.text = AlmanacTextUtils.replaceHashWithSpace(almanacData.jidata.toString())

        // alpha is stored as a percent from 0 to 100 and scaled to the 0 to 1 view alpha; 60, for
        // example, gives 0.6f. A null config counts as fully opaque.
        viewBinding.rlPreview.ivTopBg.alpha = (currentConfig?.alpha ?: 100) / 100f
        viewBinding.rlPreview.ivBottomBg.alpha = (currentConfig?.alpha ?: 100) / 100f

        setTitleColor()
        setContentColor()
        // Deferred until after layout, because the bitmap factories take the real width and height
        // of the top and bottom blocks, which are still 0 before the first layout pass. A -2
        // colour keeps the layout's own background image.
        viewBinding.rlPreview.root.post {
            titleBitmap = RoundCornerBitmapFactory(viewBinding.rlPreview.rlTop.width, viewBinding.rlPreview.rlTop.height)
            if (currentConfig?.titleColor != -2) {
                titleBitmap?.let {
                    val bitmap = it.createTopRoundBitmap(currentConfig!!.titleColor, DensityUtil.dp2px(22f))
                    bitmap?.let {
                        viewBinding.rlPreview.ivTopBg.setImageBitmap(bitmap)
                    }
                }
            }
            bgBitmap = RoundCornerBitmapFactory(viewBinding.rlPreview.rlBottom.width, viewBinding.rlPreview.rlBottom.height)
            if (currentConfig?.bgColor != -2) {
                bgBitmap?.let {
                    val bitmap = it.createBottomRoundBitmap(currentConfig!!.bgColor, DensityUtil.dp2px(22f))
                    bitmap?.let {
                        viewBinding.rlPreview.ivBottomBg.setImageBitmap(bitmap)
                    }
                }
            }
        }
        // Slider and label start from the saved percent; the slider's max of 100 is set in
        // initViews before this runs.
        viewBinding.sbAlpha.progress = currentConfig?.alpha ?: 100
        viewBinding.tvAlphaValue.text = "${currentConfig?.alpha ?: 100}%"
        viewBinding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Each move, from the user or from code, updates both background layers, the config
            // and the percent label together.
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

    /**
     * Holds the widget detail, per-section config and loading state that onCreate observes.
     */
    private val viewModel: BaseWidgetViewModel by viewModels()
    /**
     * Round-corner painters sized to the preview blocks; created in initConfig's post block and
     * null until then.
     */
    private var bgBitmap: RoundCornerBitmapFactory? = null
    private var titleBitmap: RoundCornerBitmapFactory? = null

    /**
     * Starts the two-stage load: the detail for currentType, then one config request per key
     * listed in its rule_config.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadWidgetDetail(currentType)
        viewModel.widgetDetail.observe(this) {
            // rule_config is read as a JSON array of section keys; a null detail or rule_config
            // leads to the empty-list branch.
            val list: List<String>? =
                Gson().fromJson<ArrayList<String>>(it?.rule_config, object : TypeToken<ArrayList<String>>() {}.rawType)
            list?.forEach { key ->
                viewModel.loadWidgetConfig(key)
            }
            // No sections will load, so nothing else will close the loading dialog.
            if (list == null || list.isEmpty()) {
                dismissLoadingDialog()
            }
        }

        viewModel.widgetConfig.observe(this) {
            // The sign picks the section to fill; an unknown sign is ignored, so that section
            // stays hidden.
            when (it.sign) {
                "wzys" -> {
                    // 文字颜色
                    setTextColorAdapter(getColors(it.rules))
                }

                "bjys" -> {
                    // 背景颜色
                    setBgColorAdapter(getColors(it.rules))
                }

                "btys" -> {
                    // 标题颜色
                    setTitleTextColorAdapter(getColors(it.rules))
                }

                "tmd" -> {
                    // 透明度
                    viewBinding.tvAlpha.visibility = View.VISIBLE
                    // The alpha controls appear only when the rules include a "tmd" section.
                    viewBinding.sbAlpha.visibility = View.VISIBLE
                }

                "btbjys" -> {
                    // 标题背景颜色
                    setTitleBgColorAdapter(getColors(it.rules))
                }
            }
        }

        // Shows the loading dialog while the view model reports LOADING and closes it for any
        // other state.
        viewModel.pullState.observe(this) {
            if (it.state == LoadingState.LOADING) {
                displayLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Attaches the body-text swatches and marks the saved colour; a null config marks -1. No
     * custom-button placeholder is added here, and an empty list hides the row and its label.
     */
    private fun setTextColorAdapter(colors: List<String>) {
        viewBinding.rvTextColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTextColor.adapter = colorAdapter
        colorAdapter?.setCurrentColor(currentConfig?.textColor ?: -1)
        colorAdapter?.setData(colors.toMutableList())
        viewBinding.tvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * With the -2 default, the day number is red and every other body field is dark; a set colour
     * is used for all fields including the day number. A null config falls back to the dark
     * colour.
     */
    private fun setContentColor() {
        var textColor = 0
        if (currentConfig?.textColor == -2) {
            setTextColor(R.id.alc_wdt_day_text, Color.parseColor("#B0230F"))
            textColor = Color.parseColor("#1B1E27")
        } else {
            textColor = currentConfig?.textColor ?: Color.parseColor("#1B1E27")
        }
        if (currentConfig?.textColor != -2) {
            setTextColor(R.id.alc_wdt_day_text, textColor)
        }
        setTextColor(R.id.alc_wdt_lunar_text, textColor)
        setTextColor(R.id.alc_wdt_fes_text, textColor)
        setTextColor(R.id.alc_wdt_yi_content_text, textColor)
        setTextColor(R.id.alc_wdt_ji_content_text, textColor)
        setTextColor(R.id.alc_normal_huangli_jishen_xi_tv, textColor)
        setTextColor(R.id.alc_normal_huangli_jishen_cai_tv, textColor)
        setTextColor(R.id.alc_normal_huangli_jishen_gui_tv, textColor)
        setTextColor(R.id.alc_normal_huangli_jishen_sheng_tv, textColor)
    }

    /**
     * Because the placeholder is added first, colors is never empty after this, so the background
     * row is always shown. setCurrentType(1) is applied to the adapter before the data is set.
     */
    private fun setBgColorAdapter(colors: MutableList<String>) {
        // 前面添加一个自定义按钮
        colors.add(0, "")
        // The list is passed on without copying, so the placeholder stays in the caller's list.
        viewBinding.rvBgColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvBgColor.adapter = bgColorAdapter
        bgColorAdapter?.setCurrentType(1)
        bgColorAdapter?.setCurrentColor(currentConfig?.bgColor ?: -2)
        bgColorAdapter?.setData(colors)
        viewBinding.tvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Title text is white for the -2 default or a null config; otherwise the stored colour is
     * used.
     */
    private fun setTitleColor() {
        val textColor = if (currentConfig?.titleTextColor == -2) Color.WHITE else currentConfig?.titleTextColor ?: Color.WHITE
        setTextColor(R.id.alc_wdt_date_text, textColor)
        setTextColor(R.id.alc_wdt_week_text, textColor)
    }

    private fun setTitleTextColorAdapter(colors: List<String>) {
        viewBinding.rvTitleTextColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTitleTextColor.adapter = titleTextColorAdapter
        titleTextColorAdapter?.setCurrentColor(currentConfig?.titleTextColor ?: -1)
        titleTextColorAdapter?.setData(colors.toMutableList())
        viewBinding.tvTitleTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTitleTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Works the same as setBgColorAdapter, but for the title block, with a null config marked as
     * the -2 default.
     */
    private fun setTitleBgColorAdapter(colors: MutableList<String>) {
        // 前面添加一个自定义按钮
        colors.add(0, "")
        viewBinding.rvTitleBgColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTitleBgColor.adapter = titleBgColorAdapter
        titleBgColorAdapter?.setCurrentType(1)
        titleBgColorAdapter?.setCurrentColor(currentConfig?.titleColor ?: -2)
        titleBgColorAdapter?.setData(colors)
        viewBinding.tvTitleBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTitleBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Sets up the title bar, fills the preview through initConfig, and labels the save button by
     * the from flag. It also logs a show event, either the edit one or the desktop one.
     */
    override fun initViews() {
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_wdt_lunar_4x3))
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        viewBinding.titleBar.setRightIconClick {
            EventTracker.trackEvent(this, "V586_widgetDetails_rightBtn")
            AppServices.getInstance().widgetProvider.showWidgetOperationDialog(supportFragmentManager)
        }
        viewBinding.sbAlpha.setMax(100)
        initConfig()
        if (from == 1) {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save1)
            uploadEvent("V586_widgetDetails_show", currentType)
        } else {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save)
            uploadEvent("V586_widgetDetails_desktop_show", currentType)
        }
        // The name is trimmed and stored before saveToMyWidget runs; the screen closes only when
        // that call reports success.
        viewBinding.btnSave.setOnClickListener {
            if (from == 1) {
                uploadEvent("V586_widgetDetails_save", currentType)
            } else {
                uploadEvent("V586_widgetDetails_desktop_save", currentType)
            }
            viewBinding.tvName.clearFocus()
            currentWidgetName = viewBinding.tvName.text.toString().trim()
            val success = saveToMyWidget(this)
            if (success) {
                finish()
            }
        }

        // On Done the keyboard is hidden and the untrimmed name is stored; returning false leaves
        // the default editor action handling in place.
        viewBinding.tvName.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils2.hideSoftInput(this, viewBinding.tvName)
                viewBinding.tvName.clearFocus()
                currentWidgetName = viewBinding.tvName.text.toString()
            }
            return@setOnEditorActionListener false
        }
    }

    override fun initBinding(binding: AlcActivityLunar4x3Binding) {
    }

    /**
     * Called with -1 when there is no system widget id, in which case the bean keeps its existing
     * id. The stored record holds a snapshot of the preview as its icon and currentConfig as JSON.
     */
    override fun saveWidget(widgetId: Int) {
        val realWidget = currentWidget ?: WidgetBean()
        if (widgetId != -1) {
            realWidget.id = widgetId
        }
        // Size 5 is also the value carried by WidgetSaveEvent below.
        realWidget.size = 5
        realWidget.icon = PendingIntentHelper.captureView(viewBinding.rlPreview.root)
        realWidget.name = currentWidgetName
        realWidget.type = currentType
        realWidget.config = GsonUtils.toJson(currentConfig)
        // 保存到数据库
        currentId = WidgetDatabase.getInstance(this).save(realWidget)
        // 保存widgetId和myWidgetId的映射关系
        WidgetIdStore.saveWidgetGroupId(currentWidgetId, currentId)
        WidgetIdStore.addWidgetId(currentId, currentWidgetId)
        EventBus.getDefault().post(WidgetSaveEvent(realWidget.size))
        // The worker for widgetId starts 1.5 s after the save, on a Handler bound to the calling
        // thread's looper.
        Handler().postDelayed(Runnable {
            AppServices.getInstance().widgetProvider.startLunar4x3Worker(this, widgetId, -1)
        }, 1500)
    }

    /**
     * Names the AppWidget provider class supplied by widgetProvider, which the base class uses for
     * widget placement.
     */
    override fun getWidgetComponent(): ComponentName {
        return ComponentName(this, AppServices.getInstance().widgetProvider.getHolder4x3Class())
    }
}
