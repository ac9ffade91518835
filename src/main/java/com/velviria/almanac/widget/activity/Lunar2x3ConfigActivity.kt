/*
 * Runs the configuration screen for a 2x3 lunar calendar home-screen widget. It fills a live
 * preview with today's solar year and month, weekday, lunar date, solar term or first festival,
 * and the yi and ji lists. The user can then change the title text colour, title background,
 * content text colour, bottom background and opacity. Every choice is written straight into one
 * shared CalendarConfig by the four colour adapters, the colour picker dialog and the seek bar.
 * onCreate loads the widget detail and requests each config id listed in its rule_config; each
 * config that arrives is routed by its sign to build one colour row or to reveal the opacity
 * controls. Saving serialises the config into a WidgetBean, stores it, links the widget ids, posts
 * a save event and starts the widget worker 1.5 seconds later.
 */
package com.velviria.almanac.widget.activity

import android.content.ComponentName
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.urls.EventTracker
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
import com.velviria.almanac.mvvm.BaseWidgetViewModel
import com.velviria.almanac.state.LoadingState
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.almanac.widget.databinding.AlcActivityLunar2x3Binding
import com.velviria.feast.core.Feast
import color.utils.ColorUtils
import services.AppServices
import de.greenrobot.event.EventBus
import app.util4.WidgetIdStore
import display.DensityUtil
import java.util.Calendar

/**
 * 农历2*3
 */
class Lunar2x3ConfigActivity : BaseWidgetConfigActivity<AlcActivityLunar2x3Binding>() {

    /**
     * Supplies the widgetDetail, widgetConfig and pullState streams that onCreate observes.
     */
    private val viewModel by viewModels<BaseWidgetViewModel>()

    /**
     * Shared state that every colour handler, the picker and the seek bar change in place. It
     * stays null until initConfig runs, and the safe calls drop any write made before then. A
     * colour field holding -2 means the preview falls back to its built-in colour for that part.
     */
    private var currentConfig: CalendarConfig? = null

    /**
     * Stays null until the layout post in initConfig runs. A background colour picked before then
     * is stored in the config but not drawn in the preview.
     */
    private var bgBitmap: RoundCornerBitmapFactory? = null
    private var titleBitmap: RoundCornerBitmapFactory? = null

    /**
     * Takes the provider class for the 2x3 holder from the app service registry rather than naming
     * it here.
     */
    override fun getWidgetComponent(): ComponentName {
        return ComponentName(this, AppServices.getInstance().widgetProvider.getHolder2x3Class())
    }

    override fun initBinding(binding: AlcActivityLunar2x3Binding) {

    }

    /**
     * Sets up the title bar, the save button and the name field. When from is 1, it uses a
     * different save label and different tracking event names than the desktop path.
     */
    override fun initViews() {
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_wdt_lunar_2x3))
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        viewBinding.titleBar.setRightIconClick {
            EventTracker.track(this, "V586_widgetDetails_rightBtn")
            AppServices.getInstance().widgetProvider.showWidgetOperationDialog(supportFragmentManager)
        }
        // The max is set before initConfig assigns progress, so a stored alpha from 0 to 100 maps
        // one to one onto the bar.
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
            viewBinding.tvName.clearFocus()
            // The name is trimmed on save, while the IME-done path below stores it untrimmed.
            currentWidgetName = viewBinding.tvName.text.toString().trim()
            // The screen closes only when the base class reports a successful save; otherwise it
            // stays open.
            if (saveToMyWidget(this)) {
                finish()
            }
        }
        viewBinding.tvName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils2.hideSoftInput(this, viewBinding.tvName)
                viewBinding.tvName.clearFocus()
                currentWidgetName = viewBinding.tvName.text.toString()
            }
            // Returning false lets the editor continue its own handling of the action.
            false
        }
    }

    /**
     * Title text colour row. Its first callback opens the picker with type 0, and its second
     * receives a colour and its position.
     */
    private val titleTextColorAdapter = WidgetColorAdapter(true, {
        showColorPicker(0)
    }, { color, position ->
        if (color == 0) {
            // An adapter colour of 0 is stored as -2, so setTitleColor paints the date and week
            // text white.
            currentConfig?.titleTextColor = -2
        } else {
            currentConfig?.titleTextColor = color
        }
        setTitleColor()
        if (from == 1) {
            // Position is reported one-based, so the first swatch at position 0 is logged with
            // suffix _1.
            uploadEvent(
                "V586_widgetDetails_edit", "${currentType}_标题文字颜色_${position + 1}"
            )
        } else {
            uploadEvent(
                "V586_widgetDetails_desktop_edit", "${currentType}_标题文字颜色_${position + 1}"
            )
        }
    })

    /**
     * Title background row. A colour of 0 is stored as -2 but is still painted in the preview with
     * a fixed colour, using titleBitmap with its top corners rounded at 22 dp.
     */
    private val titleBgColorAdapter = WidgetColorAdapter(true, {
        showColorPicker(1)
    }, { color, position ->
        val color = if (color == 0) {
            currentConfig?.titleColor = -2
            Color.parseColor("#B0230F")
        } else {
            currentConfig?.titleColor = color
            color
        }
        titleBitmap?.createTopRoundBitmap(color, DensityUtil.dpToPx(22f))?.let {
            viewBinding.rlPreview.ivTopBg.setImageBitmap(it)
        }
        if (from == 1) {
            // Position is offset by two, so position 0 is logged as _2. The label is the same one
            // the bottom background row uses.
            uploadEvent(
                "V586_widgetDetails_edit", "${currentType}_背景颜色_${position + 2}"
            )
        } else {
            uploadEvent(
                "V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_${position + 2}"
            )
        }
    })

    /**
     * Content text colour row. A colour of 0 maps to -2, which setContentColor turns into its
     * preset pair of colours.
     */
    private val colorAdapter = WidgetColorAdapter(true, {
        showColorPicker(2)
    }, { color, position ->
        if (color == 0) {
            currentConfig?.textColor = -2
        } else {
            currentConfig?.textColor = color
        }
        setContentColor()
        if (from == 1) {
            uploadEvent(
                "V586_widgetDetails_edit", "${currentType}_文字颜色_${position + 1}"
            )
        } else {
            uploadEvent(
                "V586_widgetDetails_desktop_edit", "${currentType}_文字颜色_${position + 1}"
            )
        }
    })

    /**
     * Bottom background row. A colour of 0 is stored as -2 and the preview is painted white, with
     * its bottom corners rounded at 22 dp.
     */
    private val bgColorAdapter = WidgetColorAdapter(true, {
        showColorPicker(3)
    }, { color, position ->
        val color = if (color == 0) {
            currentConfig?.bgColor = -2
            Color.WHITE
        } else {
            currentConfig?.bgColor = color
            color
        }
        bgBitmap?.createBottomRoundBitmap(color, DensityUtil.dpToPx(22f))?.let {
            viewBinding.rlPreview.ivBottomBg.setImageBitmap(it)
        }
        if (from == 1) {
            uploadEvent(
                "V586_widgetDetails_edit", "${currentType}_背景颜色_${position + 2}"
            )
        } else {
            uploadEvent(
                "V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_${position + 2}"
            )
        }
    })

    /**
     * Keeps only rule contents that are non-blank and pass ColorUtils.isValidColor, in their
     * original order. A null list, or one where every entry fails these checks, yields an empty
     * list.
     */
    private fun getColors(data: List<WidgetRule>?): MutableList<String> {
        val list = mutableListOf<String>()
        data?.let {
            data.forEach {
                if (!it.content.isNullOrBlank()) {
                    if (ColorUtils.isValidColor(it.content!!)) {
                        list.add(it.content!!)
                    }
                }
            }
        }
        return list
    }

    /**
     * Takes the widget's stored config, or makes a new CalendarConfig(100) when there is none. It
     * then fills the preview and sets the opacity controls.
     */
    private fun initConfig() {
        currentConfig = currentWidget?.calendarConfig
        if (currentConfig == null) {
            currentConfig = CalendarConfig(100)
        }
        // Falls back to the screen's default title when the widget has no name yet.
        currentWidgetName = currentWidget?.name ?: getString(R.string.alc_wdt_lunar_2x3)
        viewBinding.tvName.setText(currentWidgetName)
        viewBinding.tvName.clearFocus()
        val calendar = Calendar.getInstance()
        val almanacData = AlmanacDataManager.getAlmanacData(this@Lunar2x3ConfigActivity, calendar)
        // The month is shown plus one, so a solarMonth of 0 displays as 1月.
        viewBinding.rlPreview.alcWdtDateText.text =
            "${almanacData.solarYear}年${almanacData.solarMonth + 1}月"
        val week = ResourceUtils.getStringArray4(R.array.almanac_week_cn)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives an index from 0 to 6.
        // Sunday reads week[0], which requires the array to hold at least seven entries.
        val i = calendar[Calendar.DAY_OF_WEEK] - 1
        viewBinding.rlPreview.alcWdtWeekText.text = week[i]
        viewBinding.rlPreview.alcWdtLunarText.text =
            Lunar.getLunarMonthString(almanacData.lunarMonth) + almanacData.lunarDayStr
        // A solar term takes priority. Otherwise the first festival's name is used, or an empty
        // string when there are no festivals.
        viewBinding.rlPreview.alcWdtFesText.text = if (!TextUtils.isEmpty(almanacData.jieQiStr)) {
            almanacData.jieQiStr
        } else {
            val list = arrayListOf<Feast>()
            list.addAll(almanacData.festivalList)
            if (list.size > 0) {
                list[0].name
            } else {
                ""
            }
        }
        viewBinding.rlPreview.alcWdtYiContentText.text =
            AlmanacTextUtils.replaceHashWithSpace(almanacData.yidata.toString())
        viewBinding.rlPreview.alcWdtJiContentText.text =
            AlmanacTextUtils.replaceHashWithSpace(almanacData.jidata.toString())

        // The alpha percentage becomes a view alpha. For example, 60 gives 0.6, and a null config
        // gives 1.0.
        viewBinding.rlPreview.ivTopBg.alpha = (currentConfig?.alpha ?: 100) / 100f
        viewBinding.rlPreview.ivBottomBg.alpha = (currentConfig?.alpha ?: 100) / 100f

        // Text colours are applied now because, unlike the background bitmaps, they do not depend
        // on the measured size.
        setTitleColor()
        setContentColor()

        // Bitmaps need the measured preview size, so they are built after layout
        viewBinding.rlPreview.root.post {
            titleBitmap = RoundCornerBitmapFactory(
                viewBinding.rlPreview.rlTop.width,
                viewBinding.rlPreview.rlTop.height
            )
            // When titleColor is -2, no bitmap is drawn, and the image view keeps whatever the
            // layout gave it.
            if (currentConfig?.titleColor != -2) {
                titleBitmap?.createTopRoundBitmap(
                    currentConfig!!.titleColor, DensityUtil.dpToPx(22f)
                )?.let {
                    viewBinding.rlPreview.ivTopBg.setImageBitmap(it)
                }
            }
            bgBitmap = RoundCornerBitmapFactory(
                viewBinding.rlPreview.rlBottom.width,
                viewBinding.rlPreview.rlBottom.height
            )
            // The bottom background follows the same rule: -2 skips drawing.
            if (currentConfig?.bgColor != -2) {
                bgBitmap?.createBottomRoundBitmap(
                    currentConfig!!.bgColor, DensityUtil.dpToPx(22f)
                )?.let {
                    viewBinding.rlPreview.ivBottomBg.setImageBitmap(it)
                }
            }
        }
        // Progress is assigned before the listener is attached, so loading the stored alpha does
        // not trigger the listener's config write.
        viewBinding.sbAlpha.progress = currentConfig?.alpha ?: 100
        viewBinding.tvAlphaValue.text = "${currentConfig?.alpha ?: 100}%"
        viewBinding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Updates both preview layers and writes the raw percentage back into the config, so
            // the saved alpha matches the bar.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewBinding.rlPreview.ivTopBg.alpha = progress / 100f
                viewBinding.rlPreview.ivBottomBg.alpha = progress / 100f
                currentConfig?.alpha = progress
                viewBinding.tvAlphaValue.text = "${progress}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
    }

    /**
     * Inserts an empty entry at index 0 of the caller's list. The list is therefore never empty
     * when the visibility checks run, so the label and row are shown.
     */
    private fun setBgColorAdapter(colors: MutableList<String>) {
        colors.add(0, "")
        viewBinding.rvBgColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvBgColor.adapter = bgColorAdapter
        bgColorAdapter.setCurrentType(1)
        // Preselects the stored background, or -2 when the config is null.
        bgColorAdapter.setCurrentColor(currentConfig?.bgColor ?: -2)
        bgColorAdapter.setData(colors)
        viewBinding.tvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * When textColor is -2, the day text gets one preset colour and the other four texts share a
     * second one. Otherwise all five texts take the stored colour. A null config falls into the
     * else branch and uses the preset fallback.
     */
    private fun setContentColor() {
        if (currentConfig?.textColor == -2) {
            setTextColor(R.id.alc_wdt_day_text, Color.parseColor("#B0230F"))
            setTextColor(
                R.id.alc_wdt_lunar_text, Color.parseColor("#35373F")
            )
            setTextColor(
                R.id.alc_wdt_fes_text, Color.parseColor("#35373F")
            )
            setTextColor(
                R.id.alc_wdt_yi_content_text, Color.parseColor("#35373F")
            )
            setTextColor(
                R.id.alc_wdt_ji_content_text, Color.parseColor("#35373F")
            )
        } else {
            val color = currentConfig?.textColor ?: Color.parseColor("#35373F")
            setTextColor(R.id.alc_wdt_day_text, color)
            setTextColor(R.id.alc_wdt_lunar_text, color)
            setTextColor(R.id.alc_wdt_fes_text, color)
            setTextColor(R.id.alc_wdt_yi_content_text, color)
            setTextColor(R.id.alc_wdt_ji_content_text, color)
        }
    }

    /**
     * Unlike the background rows, this row gets no leading empty entry. When the config is null it
     * preselects white.
     */
    private fun setTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTextColor.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvTextColor.adapter = colorAdapter
        // Preselects the stored text colour, or white when the config is null.
        colorAdapter.setCurrentColor(currentConfig?.textColor ?: Color.WHITE)
        colorAdapter.setData(colors)
        viewBinding.tvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTitleBgColorAdapter(colors: MutableList<String>) {
        colors.add(0, "")
        viewBinding.rvTitleBgColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvTitleBgColor.adapter = titleBgColorAdapter
        titleBgColorAdapter.setCurrentType(1)
        titleBgColorAdapter.setCurrentColor(currentConfig?.titleColor ?: -2)
        titleBgColorAdapter.setData(colors)
        viewBinding.tvTitleBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTitleBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Both -2 and a null config paint the date and week text white. Any other value is applied as
     * it is.
     */
    private fun setTitleColor() {
        val color = if (currentConfig?.titleTextColor == -2) {
            Color.WHITE
        } else {
            currentConfig?.titleTextColor ?: Color.WHITE
        }
        setTextColor(R.id.alc_wdt_date_text, color)
        setTextColor(R.id.alc_wdt_week_text, color)
    }

    private fun setTitleTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTitleTextColor.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvTitleTextColor.adapter = titleTextColorAdapter
        titleTextColorAdapter.setCurrentColor(currentConfig?.titleTextColor ?: Color.WHITE)
        titleTextColorAdapter.setData(colors)
        viewBinding.tvTitleTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTitleTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Types 0 to 3 select title text, title background, content text and bottom background. Any
     * other value is handled as bottom background. The dialog opens on the adapter's current
     * colour.
     */
    private fun showColorPicker(type: Int) {
        val initialColor = when (type) {
            0 -> titleTextColorAdapter.getCurrentColor()
            1 -> titleBgColorAdapter.getCurrentColor()
            2 -> colorAdapter.getCurrentColor()
            else -> bgColorAdapter.getCurrentColor()
        }
        val dialog = ColorPickerDialog.newInstance(initialColor)
        dialog.setColorPickListener(ColorPickerDialog.OnColorPickListener { value, hex ->
            when (type) {
                0 -> {
                    currentConfig?.titleTextColor = value
                    titleTextColorAdapter.setCurrentColor(value)
                    setTitleColor()
                    if (from == 1) {
                        uploadEvent(
                            "V586_widgetDetails_edit", "${currentType}_标题文字颜色_00"
                        )
                    } else {
                        uploadEvent(
                            "V586_widgetDetails_desktop_edit", "${currentType}_标题文字颜色_00"
                        )
                    }
                }
                1 -> {
                    currentConfig?.titleColor = value
                    // The title background is redrawn only if titleBitmap exists, meaning the
                    // layout post has already run.
                    titleBitmap?.createTopRoundBitmap(value, DensityUtil.dpToPx(22f))?.let {
                        viewBinding.rlPreview.ivTopBg.setImageBitmap(it)
                    }
                    titleBgColorAdapter.setCurrentColor(value)
                    if (from == 1) {
                        uploadEvent(
                            "V586_widgetDetails_edit", "${currentType}_标题背景颜色_00"
                        )
                    } else {
                        uploadEvent(
                            "V586_widgetDetails_desktop_edit", "${currentType}_标题背景颜色_00"
                        )
                    }
                }
                2 -> {
                    currentConfig?.textColor = value
                    colorAdapter.setCurrentColor(value)
                    setContentColor()
                    if (from == 1) {
                        uploadEvent(
                            "V586_widgetDetails_edit", "${currentType}_文字颜色_00"
                        )
                    } else {
                        uploadEvent(
                            "V586_widgetDetails_desktop_edit", "${currentType}_文字颜色_00"
                        )
                    }
                }
                else -> {
                    currentConfig?.bgColor = value
                    bgBitmap?.createBottomRoundBitmap(value, DensityUtil.dpToPx(22f))?.let {
                        viewBinding.rlPreview.ivBottomBg.setImageBitmap(it)
                    }
                    bgColorAdapter.setCurrentColor(value)
                    if (from == 1) {
                        uploadEvent(
                            "V586_widgetDetails_edit", "${currentType}_背景颜色_00"
                        )
                    } else {
                        uploadEvent(
                            "V586_widgetDetails_desktop_edit", "${currentType}_背景颜色_00"
                        )
                    }
                }
            }
        })
        // showNow commits the dialog fragment synchronously instead of queuing the transaction.
        dialog.showNow(supportFragmentManager, "colorPicker")
    }

    /**
     * Requests the widget detail for currentType and wires up the observers that build the colour
     * rows as configs arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadWidgetDetail(currentType)
        viewModel.widgetDetail.observe(this) {
            // rule_config is parsed as a JSON array of id strings. A missing detail or field gives
            // null.
            val ids = if (it == null || it.rule_config == null) {
                null
            } else {
                val gson = Gson()
                gson.fromJson<ArrayList<String>>(it.rule_config, object : TypeToken<ArrayList<String>>() {}.rawType)
            }
            // Each id triggers its own config load, and every result arrives through the
            // widgetConfig observer below.
            ids?.forEach { id ->
                viewModel.loadWidgetConfig(id)
            }
            // With nothing to load, the loading dialog is dismissed here, since no config result
            // will follow.
            if (ids == null || ids.isEmpty()) {
                dismissLoadingDialog()
            }
        }
        // Dispatches on the config's sign and ignores any sign not listed. The opacity label and
        // bar are made visible only when a config with sign tmd arrives.
        viewModel.widgetConfig.observe(this) {
            when (it.sign) {
                "tmd" -> {
                    viewBinding.tvAlpha.visibility = View.VISIBLE
                    viewBinding.sbAlpha.visibility = View.VISIBLE
                }
                "btys" -> setTitleTextColorAdapter(getColors(it.rules))
                "btbjys" -> setTitleBgColorAdapter(getColors(it.rules))
                "wzys" -> setTextColorAdapter(getColors(it.rules))
                "bjys" -> setBgColorAdapter(getColors(it.rules))
            }
        }
        // The loading dialog is shown only for the LOADING state; every other state dismisses it.
        viewModel.pullState.observe(this) { state ->
            if (state.state == LoadingState.LOADING) {
                displayLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Reuses the widget being edited or starts a new bean. An appWidgetId of -1 leaves the bean's
     * existing id unchanged.
     */
    override fun saveWidget(appWidgetId: Int) {
        val widgetBean = currentWidget ?: WidgetBean()
        if (appWidgetId != -1) {
            widgetBean.id = appWidgetId
        }
        // Records the widget size as 3, and the same value is carried in the save event below.
        widgetBean.size = 3

        // The icon is built from the current preview view, so it reflects the colours and opacity
        // chosen on screen.
        widgetBean.icon = PendingIntentHelper.createIcon(viewBinding.rlPreview.root)
        widgetBean.name = currentWidgetName
        widgetBean.type = currentType

        // The whole CalendarConfig, including the -2 values, is stored as JSON.
        widgetBean.config = GsonUtils.toJson(currentConfig)
        // save returns the stored id. It is then linked both ways with currentWidgetId in
        // WidgetIdStore.
        currentId = WidgetDatabase.getInstance(this).save(widgetBean)
        WidgetIdStore.saveWidgetGroupId(currentWidgetId, currentId)
        WidgetIdStore.addWidgetId(currentId, currentWidgetId)

        // Other screens can listen for WidgetSaveEvent, which carries the saved widget's size.
        EventBus.getDefault().post(WidgetSaveEvent(widgetBean.size))

        // The no-argument Handler binds to the calling thread's looper. After 1500 ms it starts
        // the 2x3 worker with the given appWidgetId, which may be -1.
        Handler().postDelayed({
            AppServices.getInstance().widgetProvider.startLunar2x3Worker(this, appWidgetId, -1)
        }, 1500)
    }
}
