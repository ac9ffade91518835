/*
 * Configures a 2x2 calendar home-screen widget, showing a live preview of today's solar and lunar
 * date that the user can recolor, fade and rename before saving. onCreate asks the view model for
 * the widget detail, whose rule_config JSON lists config ids. Each id is loaded in turn, and each
 * loaded config's sign routes its rules into one of four color palettes or reveals the alpha
 * slider. initViews calls initConfig, which seeds the shared currentConfig. The palettes, the
 * picker dialog and the slider all mutate currentConfig, and saveWidget serializes it together
 * with a snapshot of the preview.
 */
package com.velviria.almanac.widget.activity

import android.content.ComponentName
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.velviria.almanac.mvvm.BaseWidgetViewModel
import com.velviria.almanac.state.LoadingState
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.almanac.widget.databinding.AlcActivityCalendar2x2Binding
import color.utils.ColorUtils
import services.AppServices
import java.util.Calendar
import de.greenrobot.event.EventBus
import app.util4.WidgetIdStore
import app.urls.EventTracker
import com.velviria.almanac.base.ext.dp2px

class Calendar2x2ConfigActivity : BaseWidgetConfigActivity<AlcActivityCalendar2x2Binding>() {

    private val viewModel: BaseWidgetViewModel by viewModels()

    /**
     * Keeps only rules whose content is non-blank and passes ColorUtils.isValidColor, in their
     * original order. A null list gives an empty list, so the matching palette and its label are
     * hidden.
     */
    private fun getColors(list: List<WidgetRule>?): MutableList<String> {
        val colors = mutableListOf<String>()
        list?.let {
            for (rule in it) {
                if (!rule.content.isNullOrBlank() && ColorUtils.isValidColor(rule.content!!)) {
                    colors.add(rule.content!!)
                }
            }
        }
        return colors
    }

    /**
     * Looked up by id in initViews rather than through the binding. They must be set before
     * initConfig runs, because its posted block dereferences rlBottom with !!.
     */
    private var ivBottomBg: ImageView? = null
    private var rlBottom: RelativeLayout? = null

    /**
     * Falls back to a new CalendarConfig(100) when the widget has no saved config, so every later
     * currentConfig?. access normally finds a value. Without a stored name, the widget takes the
     * default 2x2 title string.
     */
    private fun initConfig() {
        currentConfig = currentWidget?.calendarConfig
        if (currentConfig == null) {
            currentConfig = CalendarConfig(100)
        }
        currentWidgetName = currentWidget?.name ?: getString(R.string.alc_wdt_calendar_2x2)
        viewBinding.tvName.setText(currentWidgetName)
        viewBinding.tvName.clearFocus()

        val almanacData = AlmanacDataManager.getAlmanacData(this, Calendar.getInstance())
        // The month is printed as solarMonth + 1, so a stored month value of 4 is shown as 5.
        val sDate = (almanacData.solarYear.toString() + "年") + (almanacData.solarMonth + 1).toString() + "月"
        // The day count of the current lunar month selects the size marker: 30 days gives "大", and
        // 29 gives "小".
        val days = LunarCalendarUtils.getLunarMonthDays(almanacData.lunarYear, almanacData.lunarMonth)
        val lunarDate = getString(
            R.string.alc_widget_weth_lunar,
            Lunar.getLunarMonthString(almanacData.lunarMonth),
            if (days > 29) "大" else "小",
            almanacData.lunarDayStr
        )
        viewBinding.rlPreview.alcWdtDateText.text = sDate
        viewBinding.rlPreview.alcWdtDayText.text = almanacData.solarDay.toString()
        viewBinding.rlPreview.alcWdtLunarText.text = lunarDate

        // Alpha is kept as a percentage but applied as a view alpha fraction, so a stored 80
        // becomes 0.8 on both the top and bottom background layers.
        viewBinding.rlPreview.ivTopBg.alpha = ((currentConfig?.alpha ?: 100) / 100F)
        ivBottomBg?.alpha = ((currentConfig?.alpha ?: 100) / 100F)

        setTitleColor()
        setContentColor()

        // Deferred with post until the preview is laid out, so the measured widths and heights
        // used to size both bitmap factories are real. Until this runs, titleBitmap and bgBitmap
        // are null, and palette taps only update the config, not the preview. A stored -2 draws no
        // bitmap here, leaving the layout's own background.
        viewBinding.rlPreview.root.post {
            val titleIv = viewBinding.rlPreview.alcWdtDateText
            val titleW = titleIv.width
            val titleH = titleIv.height
            titleBitmap = RoundCornerBitmapFactory(titleW, titleH)
            if (currentConfig?.titleColor != -2) {
                // The title strip gets only its top corners rounded and the body only its bottom
                // ones, both with a 22dp radius, so together they form one rounded card.
                val bitmap = titleBitmap?.createTopRoundBitmap(currentConfig!!.titleColor, 22f.dp2px())
                if (bitmap != null) {
                    viewBinding.rlPreview.ivTopBg.setImageBitmap(bitmap)
                }
            }

            val bgW = rlBottom!!.width
            val bgH = rlBottom!!.height
            bgBitmap = RoundCornerBitmapFactory(bgW, bgH)
            if (currentConfig?.bgColor != -2) {
                val bitmap = bgBitmap?.createBottomRoundBitmap(currentConfig!!.bgColor, 22f.dp2px())
                if (bitmap != null) {
                    ivBottomBg?.setImageBitmap(bitmap)
                }
            }
        }

        // The listener writes every progress change straight into currentConfig. The last slider
        // position is therefore saved even if tracking never stops cleanly.
        viewBinding.sbAlpha.setProgress(currentConfig?.alpha ?: 100)
        viewBinding.tvAlphaValue.text = (currentConfig?.alpha ?: 100).toString() + "%"
        viewBinding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewBinding.rlPreview.ivTopBg.alpha = progress / 100F
                ivBottomBg?.alpha = progress / 100F
                currentConfig?.alpha = progress
                viewBinding.tvAlphaValue.text = progress.toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun setBgColorAdapter(list: MutableList<String>) {
        // An empty string is inserted as the first palette entry, shifting the real colors by one.
        // The background adapters add 2 to the tapped index in their tracking labels, while the
        // text adapters add 1.
        list.add(0, "")
        viewBinding.rvBgColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvBgColor.adapter = bgColorAdapter
        bgColorAdapter.currentType = 1
        // The selection is seeded from the stored color. When there is no config, the background
        // palettes default to -2 and the text palettes to -1.
        bgColorAdapter.currentColor = currentConfig?.bgColor ?: -2
        bgColorAdapter.setData(list)
        viewBinding.tvBgColor.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvBgColor.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTextColorAdapter(list: MutableList<String>) {
        viewBinding.rvTextColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvTextColor.adapter = colorAdapter
        colorAdapter.currentColor = currentConfig?.textColor ?: -1
        colorAdapter.setData(list)
        viewBinding.tvTextColor.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTextColor.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTitleBgColorAdapter(list: MutableList<String>) {
        list.add(0, "")
        viewBinding.rvTitleBgColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvTitleBgColor.adapter = titleBgColorAdapter
        titleBgColorAdapter.currentType = 1
        titleBgColorAdapter.currentColor = currentConfig?.titleColor ?: -2
        titleBgColorAdapter.setData(list)
        viewBinding.tvTitleBgColor.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTitleBgColor.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTitleTextColorAdapter(list: MutableList<String>) {
        viewBinding.rvTitleTextColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvTitleTextColor.adapter = titleTextColorAdapter
        titleTextColorAdapter.currentColor = currentConfig?.titleTextColor ?: -1
        titleTextColorAdapter.setData(list)
        viewBinding.tvTitleTextColor.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTitleTextColor.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private var currentConfig: CalendarConfig? = null

    private var titleBitmap: RoundCornerBitmapFactory? = null
    private var bgBitmap: RoundCornerBitmapFactory? = null

    /**
     * type 0 is the title text, 1 the title background, 2 the body text, and anything else the
     * body background. The dialog opens on that palette's current selection. A picked color is
     * written to the config and the palette, the preview is refreshed, and the event is logged
     * with the "_00" suffix. The event name depends on whether from is 1.
     */
    private fun showColorPicker(type: Int) {
        val currentColor = when (type) {
            0 -> titleTextColorAdapter.currentColor
            1 -> titleBgColorAdapter.currentColor
            2 -> colorAdapter.currentColor
            else -> bgColorAdapter.currentColor
        }
        val colorPickerFragment = ColorPickerDialog.newInstance(currentColor)
        colorPickerFragment.setColorPickListener(object : ColorPickerDialog.OnColorPickListener {
            override fun onColorPicked(color: Int, id: Int) {
                when (type) {
                    0 -> {
                        currentConfig?.titleTextColor = color
                        titleTextColorAdapter.currentColor = color
                        setTitleColor()
                        if (from == 1) {
                            uploadEvent("V586_widgetDetails_edit", currentType + "_标题文字颜色_00")
                        } else {
                            uploadEvent("V586_widgetDetails_desktop_edit", currentType + "_标题文字颜色_00")
                        }
                    }
                    1 -> {
                        currentConfig?.titleColor = color
                        val bitmap = titleBitmap?.createTopRoundBitmap(color, 22f.dp2px())
                        if (bitmap != null) {
                            viewBinding.rlPreview.ivTopBg.setImageBitmap(bitmap)
                        }
                        titleBgColorAdapter.currentColor = color
                        if (from == 1) {
                            uploadEvent("V586_widgetDetails_edit", currentType + "_标题背景颜色_00")
                        } else {
                            uploadEvent("V586_widgetDetails_desktop_edit", currentType + "_标题背景颜色_00")
                        }
                    }
                    2 -> {
                        currentConfig?.textColor = color
                        colorAdapter.currentColor = color
                        setContentColor()
                        if (from == 1) {
                            uploadEvent("V586_widgetDetails_edit", currentType + "_文字颜色_00")
                        } else {
                            uploadEvent("V586_widgetDetails_desktop_edit", currentType + "_文字颜色_00")
                        }
                    }
                    else -> {
                        currentConfig?.bgColor = color
                        val bitmap = bgBitmap?.createBottomRoundBitmap(color, 22f.dp2px())
                        if (bitmap != null) {
                            ivBottomBg?.setImageBitmap(bitmap)
                        }
                        bgColorAdapter.currentColor = color
                        if (from == 1) {
                            uploadEvent("V586_widgetDetails_edit", currentType + "_背景颜色_00")
                        } else {
                            uploadEvent("V586_widgetDetails_desktop_edit", currentType + "_背景颜色_00")
                        }
                    }
                }
            }
        })
        // showNow commits the dialog transaction synchronously instead of scheduling it.
        colorPickerFragment.showNow(supportFragmentManager, "colorPicker")
    }

    /**
     * The first lambda opens the custom color picker. The second handles palette taps, where a
     * color of 0 is stored as -2 so that setContentColor falls back to its default dark color.
     */
    private val colorAdapter = WidgetColorAdapter(
        true,
        {
            showColorPicker(2)
        },
        { color, index ->
            if (color == 0) {
                currentConfig?.textColor = -2
            } else {
                currentConfig?.textColor = color
            }
            setContentColor()
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", currentType + "_文字颜色_" + (index + 1))
            } else {
                uploadEvent("V586_widgetDetails_desktop_edit", currentType + "_文字颜色_" + (index + 1))
            }
        }
    )

    private val titleBgColorAdapter = WidgetColorAdapter(
        true,
        {
            showColorPicker(1)
        },
        { color, index ->
            var cc = color
            if (color == 0) {
                currentConfig?.titleColor = -2
                cc = Color.parseColor("#B0230F")
            } else {
                currentConfig?.titleColor = color
            }
            val bitmap = titleBitmap?.createTopRoundBitmap(cc, 22f.dp2px())
            if (bitmap != null) {
                viewBinding.rlPreview.ivTopBg.setImageBitmap(bitmap)
            }
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", currentType + "_背景颜色_" + (index + 2))
            } else {
                uploadEvent("V586_widgetDetails_desktop_edit", currentType + "_背景颜色_" + (index + 2))
            }
        }
    )

    /**
     * A -2 or missing title text color renders as white. Otherwise the stored int is applied to
     * the date view through setTextColor.
     */
    fun setTitleColor() {
        val cc = if (currentConfig?.titleTextColor == -2) {
            Color.WHITE
        } else {
            currentConfig?.titleTextColor ?: Color.WHITE
        }
        setTextColor(R.id.alc_wdt_date_text, cc)
    }

    /**
     * The day and lunar views share one color. A -2 or missing body text color falls back to the
     * default dark gray.
     */
    fun setContentColor() {
        val cc = if (currentConfig?.textColor == -2) {
            Color.parseColor("#35373F")
        } else {
            currentConfig?.textColor ?: Color.parseColor("#35373F")
        }
        setTextColor(R.id.alc_wdt_day_text, cc)
        setTextColor(R.id.alc_wdt_lunar_text, cc)
    }

    private val titleTextColorAdapter = WidgetColorAdapter(
        true,
        {
            showColorPicker(0)
        },
        { color, index ->
            if (color == 0) {
                currentConfig?.titleTextColor = -2
            } else {
                currentConfig?.titleTextColor = color
            }
            setTitleColor()
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", currentType + "_标题文字颜色_" + (index + 1))
            } else {
                uploadEvent("V586_widgetDetails_desktop_edit", currentType + "_标题文字颜色_" + (index + 1))
            }
        }
    )

    /**
     * Mirrors the title background palette for the body. Color 0 stores -2 and previews white, and
     * the bitmap is redrawn only once bgBitmap exists.
     */
    private val bgColorAdapter = WidgetColorAdapter(
        true,
        {
            showColorPicker(3)
        },
        { color, index ->
            var cc = color
            if (color == 0) {
                currentConfig?.bgColor = -2
                cc = Color.WHITE
            } else {
                currentConfig?.bgColor = color
            }
            val bitmap = bgBitmap?.createBottomRoundBitmap(cc, 22f.dp2px())
            if (bitmap != null) {
                ivBottomBg?.setImageBitmap(bitmap)
            }
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", currentType + "_背景颜色_" + (index + 2))
            } else {
                uploadEvent("V586_widgetDetails_desktop_edit", currentType + "_背景颜色_" + (index + 2))
            }
        }
    )

    /**
     * The widget provider is resolved through AppServices, which supplies the 2x2 holder class.
     */
    override fun getWidgetComponent(): ComponentName
        = ComponentName(this, AppServices.getInstance().widgetProvider.getHolder2x2Class())

    override fun initBinding(binding: AlcActivityCalendar2x2Binding) {
    }

    /**
     * Title bar actions are wired, and the slider max of 100 matches the percentage scale used for
     * alpha. When from equals 1, the save label and all tracked event names switch to the
     * non-desktop variants.
     */
    override fun initViews() {
        ivBottomBg = findViewById(R.id.ivBottomBg)
        rlBottom = findViewById(R.id.rlBottom)
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_wdt_calendar_2x2))
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        viewBinding.titleBar.setRightIconClick {
            EventTracker.onEvent(this, "V586_widgetDetails_rightBtn")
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
        // Focus is cleared first so the edited text is committed before the trimmed name is read.
        // The activity finishes only when saveToMyWidget reports success.
        viewBinding.btnSave.setOnClickListener {
            if (from == 1) {
                uploadEvent("V586_widgetDetails_save", currentType)
            } else {
                uploadEvent("V586_widgetDetails_desktop_save", currentType)
            }
            viewBinding.tvName.clearFocus()
            currentWidgetName = viewBinding.tvName.text.toString().trim()
            if (saveToMyWidget(this)) {
                finish()
            }
        }

        // Editor action id 6 hides the keyboard and stores the name untrimmed. Returning false
        // lets the default editor handling continue.
        viewBinding.tvName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 6) {
                KeyboardUtils2.hideSoftInput(this, viewBinding.tvName)
                viewBinding.tvName.clearFocus()
                currentWidgetName = viewBinding.tvName.text.toString()
            }
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rule_config is parsed as a JSON array of id strings, and each id triggers its own
        // loadWidgetConfig. When the list is null or empty, no config load follows, so the loading
        // dialog is dismissed here.
        viewModel.loadWidgetDetail(currentType)
        viewModel.widgetDetail.observe(this) {
            val widgetIdList = if (it?.rule_config == null) {
                null
            } else {
                Gson().fromJson<ArrayList<String>>(it.rule_config, object : TypeToken<ArrayList<String>>() {}.rawType)
            }
            widgetIdList?.forEach { id ->
                viewModel.loadWidgetConfig(id)
            }
            if (widgetIdList == null || widgetIdList.isEmpty()) {
                dismissLoadingDialog()
            }
        }
        // Each emitted config is routed by its sign, and signs with no branch are ignored. "tmd"
        // only makes the alpha controls visible; it loads no palette.
        viewModel.widgetConfig.observe(this) {
            when (it.sign) {
                "btbjys" -> {
                    setTitleBgColorAdapter(getColors(it.rules))
                }

                "tmd" -> {
                    viewBinding.tvAlpha.visibility = View.VISIBLE
                    viewBinding.sbAlpha.visibility = View.VISIBLE
                }

                "bjys" -> {
                    setBgColorAdapter(getColors(it.rules))
                }

                "btys" -> {
                    setTitleTextColorAdapter(getColors(it.rules))
                }

                "wzys" -> {
                    setTextColorAdapter(getColors(it.rules))
                }
            }
        }
        // Any state other than LOADING dismisses the dialog, including errors.
        viewModel.pullState.observe(this) {
            if (it.state == LoadingState.LOADING) {
                displayLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Reuses the widget being edited, or starts a new bean. An appWidgetId of -1 keeps the bean's
     * existing id.
     */
    override fun saveWidget(appWidgetId: Int) {
        val widgetBean = currentWidget ?: WidgetBean()
        if (appWidgetId != -1) {
            widgetBean.id = appWidgetId
        }
        widgetBean.size = 1
        // The icon is a capture of the preview as it currently looks, so the preview must already
        // reflect the chosen colors and alpha.
        widgetBean.icon = PendingIntentHelper.captureView(viewBinding.rlPreview.root)
        widgetBean.name = currentWidgetName
        widgetBean.type = currentType
        widgetBean.config = GsonUtils.toJson(currentConfig)

        // The database returns the stored row id as currentId, which WidgetIdStore then links with
        // currentWidgetId in both directions.
        currentId = WidgetDatabase.getInstance(this@Calendar2x2ConfigActivity).save(widgetBean)
        WidgetIdStore.saveWidgetGroupId(currentWidgetId, currentId)
        WidgetIdStore.addWidgetId(currentId, currentWidgetId)

        EventBus.getDefault().post(WidgetSaveEvent(widgetBean.size))
        // The 2x2 worker starts 1500 ms after saving, with appWidgetId and -1, on the looper of
        // the thread that called saveWidget.
        Handler().postDelayed({
            AppServices.getInstance().widgetProvider.startCalendar2x2Worker(this, appWidgetId, -1)
        }, 1500)
    }
}
