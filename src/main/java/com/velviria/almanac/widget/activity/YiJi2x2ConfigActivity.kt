/*
 * Lets the user style a 2x2 yi/ji almanac widget and save it, showing a live preview built from
 * today's almanac data. onCreate asks the view model for the widget detail of currentType. Its
 * rule_config JSON holds a list of keys, and each key triggers a config load. Each loaded config's
 * sign picks which color row to fill, or shows the alpha slider. Swatch clicks, the color picker
 * dialog and the slider all write into the shared currentConfig and repaint the preview, with -2
 * marking a default color. saveWidget serializes currentConfig into a WidgetBean, stores it, links
 * the widget ids, posts a save event and starts the update worker 1.5 s later.
 */
package com.velviria.almanac.widget.activity

import android.content.ComponentName
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.Observer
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
import com.velviria.almanac.mvvm.BaseWidgetViewModel
import com.velviria.almanac.state.LoadingState
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.almanac.widget.databinding.AlcActivityYiji2x2Binding
import app.urls.EventTracker
import color.utils.ColorUtils
import services.AppServices
import de.greenrobot.event.EventBus
import app.util4.WidgetIdStore
import display.DensityUtil.dp
import java.util.Calendar

/**
 * 宜忌 2*2 配置页面
 */
class YiJi2x2ConfigActivity : BaseWidgetConfigActivity<AlcActivityYiji2x2Binding>() {

    /**
     * Created lazily through the activity's ViewModelProvider, so it is scoped to this activity
     * and survives configuration changes.
     */
    private val viewModel by viewModels<BaseWidgetViewModel>()

    /**
     * The one mutable config that every control edits and saveWidget serializes. initConfig always
     * assigns it, so it is only null before initViews runs.
     */
    private var currentConfig: CalendarConfig? = null
    /**
     * Built only inside the post in initConfig, after layout has given the preview real sizes.
     * Until then a color click updates the config but skips the preview repaint through the ?.
     * call.
     */
    private var titleBitmap: RoundCornerBitmapFactory? = null
    private var bgBitmap: RoundCornerBitmapFactory? = null

    /**
     * The first lambda opens the color picker for slot 0. The second handles a swatch tap: a zero
     * color is stored as the -2 default marker, then the title text is repainted and an event
     * reports the 1-based position.
     */
    private val titleTextColorAdapter = WidgetColorAdapter(true, {
        showColorPicker(0)
    }) { color, index ->
        if (color == 0) {
            currentConfig?.titleTextColor = -2
        } else {
            currentConfig?.titleTextColor = color
        }
        setTitleColor()
        if (this.from == 1) {
            uploadEvent("V586_widgetDetails_edit", this.currentType + "_标题文字颜色_" + (index + 1))
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", this.currentType + "_标题文字颜色_" + (index + 1))
        }
    }

    private val titleBgColorAdapter = WidgetColorAdapter(true, {
        showColorPicker(1)
    }) { color, index ->
        var color = color
        // A zero color stores -2 in the config, but the preview bitmap needs a real color, so the
        // fixed #B0230F is painted instead. The event number is index + 2, so the first swatch at
        // index 0 reports 2.
        if (color == 0) {
            currentConfig?.titleColor = -2
            color = Color.parseColor("#B0230F")
        } else {
            currentConfig?.titleColor = color
        }
        titleBitmap?.createTopRoundBitmap(color, dp(22f))?.let {
            viewBinding.rlPreview.ivTopBg.setImageBitmap(it)
        }
        if (this.from == 1) {
            uploadEvent("V586_widgetDetails_edit", this.currentType + "_背景颜色_" + (index + 2))
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", this.currentType + "_背景颜色_" + (index + 2))
        }
    }

    private val colorAdapter = WidgetColorAdapter(true, {
        showColorPicker(2)
    }) { color, index ->
        if (color == 0) {
            currentConfig?.textColor = -2
        } else {
            currentConfig?.textColor = color
        }
        setContentColor()
        if (this.from == 1) {
            uploadEvent("V586_widgetDetails_edit", this.currentType + "_文字颜色_" + (index + 1))
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", this.currentType + "_文字颜色_" + (index + 1))
        }
    }

    override fun initBinding(binding: AlcActivityYiji2x2Binding) {
    }

    private val bgColorAdapter = WidgetColorAdapter(true, {
        showColorPicker(3)
    }) { color, index ->
        var color = color
        // Same split as the title background: the config keeps -2 while the bottom bitmap is
        // painted with -0x1 (white). This row also reports index + 2 in its event.
        if (color == 0) {
            currentConfig?.bgColor = -2
            color = -0x1
        } else {
            currentConfig?.bgColor = color
        }
        bgBitmap?.createBottomRoundBitmap(color, dp(22f))?.let {
            viewBinding.rlPreview.ivBottomBg.setImageBitmap(it)
        }
        if (this.from == 1) {
            uploadEvent("V586_widgetDetails_edit", this.currentType + "_背景颜色_" + (index + 2))
        } else {
            uploadEvent("V586_widgetDetails_desktop_edit", this.currentType + "_背景颜色_" + (index + 2))
        }

    }

    /**
     * Runs the one-time setup. The slider range is fixed at 0..100 to match the stored alpha
     * percentage, and initConfig fills the preview before the from flag picks the save label and
     * the event names.
     */
    override fun initViews() {
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_wdt_yiji_2x2))
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        viewBinding.titleBar.setRightIconClick {
            EventTracker.trackEvent(this, "V586_widgetDetails_rightBtn")
            AppServices.getInstance().widgetProvider.showWidgetOperationDialog(supportFragmentManager)
        }
        viewBinding.sbAlpha.max = 100
        initConfig()

        if (this.from == 1) {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save1)
            uploadEvent("V586_widgetDetails_show", this.currentType)
        } else {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save)
            uploadEvent("V586_widgetDetails_desktop_show", this.currentType)
        }

        viewBinding.btnSave.setOnClickListener {
            if (this.from == 1) {
                uploadEvent("V586_widgetDetails_save", this.currentType)
            } else {
                uploadEvent("V586_widgetDetails_desktop_save", this.currentType)
            }

            // Clearing focus first ends any pending edit, so the name read next is the final text.
            // Whitespace is trimmed before it is stored.
            viewBinding.tvName.clearFocus()
            currentWidgetName = viewBinding.tvName.text.toString().trim()

            // The activity closes only when saveToMyWidget reports success; otherwise the user
            // stays on the page.
            if (saveToMyWidget(this)) {
                finish()
            }
        }
        // On IME Done this hides the keyboard and keeps the untrimmed text. It returns false, so
        // the default editor action handling still runs.
        viewBinding.tvName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils2.hideSoftInput(this, viewBinding.tvName)
                viewBinding.tvName.clearFocus()
                currentWidgetName = viewBinding.tvName.text.toString()
            }
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the load chain. The detail, then one config per rule key, arrive through the
        // observers registered below.
        viewModel.loadWidgetDetail(currentType)

        viewModel.widgetDetail.observe(this@YiJi2x2ConfigActivity, Observer { widgetItemBean ->
            val ruleString = widgetItemBean?.rule_config
            //卡片配置
            val configs: List<String>? = ruleString?.let { Gson().fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.rawType) }
            // Each key causes its own loadWidgetConfig call. The results reach the widgetConfig
            // observer one at a time, in whatever order the view model delivers them.
            configs?.forEach { key ->
                viewModel.loadWidgetConfig(key)
            }

            // With a null or empty key list no config request starts, so the loading dialog has to
            // be dismissed here.
            if (configs == null || configs.isEmpty()) {
                dismissLoadingDialog()
            }

        })

        // The sign chooses the target row: btys is title text, btbjys is title background, wzys is
        // content text and bjys is bottom background. tmd only reveals the alpha controls. Any
        // other sign is ignored.
        viewModel.widgetConfig.observe(this@YiJi2x2ConfigActivity, Observer { widgetConfig ->
            when (widgetConfig.sign) {
                "btys" -> {
                    setTitleTextColorAdapter(getColors(widgetConfig.rules))
                }
                "btbjys" -> {
                    setTitleBgColorAdapter(getColors(widgetConfig.rules))
                }
                "wzys" -> {
                    setTextColorAdapter(getColors(widgetConfig.rules))
                }
                "bjys" -> {
                    setBgColorAdapter(getColors(widgetConfig.rules))
                }
                "tmd" -> {
                    viewBinding.tvAlpha.visibility = View.VISIBLE
                    viewBinding.sbAlpha.visibility = View.VISIBLE
                }
            }
        })

        // Shows the loading dialog while the state is LOADING and hides it for any other state.
        viewModel.pullState.observe(this) { viewState ->
            if (viewState.state == LoadingState.LOADING) {
                displayLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    override fun getWidgetComponent(): ComponentName {
        return ComponentName(this, AppServices.getInstance().widgetProvider.getHolder2x2Class())
    }

    /**
     * Reuses the widget being edited, or a new bean. An id of -1 leaves the bean's own id
     * unchanged.
     */
    override fun saveWidget(id: Int) {
        val widgetBean = currentWidget ?: WidgetBean()
        if (id != -1) {
            widgetBean.id = id
        }
        widgetBean.size = 1
        // The stored icon is a bitmap rendered from the current preview view, so it reflects the
        // colors chosen at save time.
        widgetBean.icon = PendingIntentHelper.createViewBitmap(viewBinding.rlPreview.root)
        widgetBean.name = currentWidgetName
        widgetBean.type = currentType
        widgetBean.config = GsonUtils.toJson(currentConfig)
        // currentId takes the id returned by the database save. The two WidgetIdStore calls then
        // link the launcher widget id and this saved id in both directions.
        this.currentId = WidgetDatabase.getInstance(this).save(widgetBean)
        WidgetIdStore.saveWidgetGroupId(currentWidgetId, this.currentId)
        WidgetIdStore.addWidgetId(currentId, currentWidgetId)
        /**
         * 添加组件后通知更新界面
         */
        EventBus.getDefault().post(WidgetSaveEvent(widgetBean.size))
        // Starts the worker 1500 ms later on the current thread's looper, passing the id argument
        // rather than currentId.
        Handler().postDelayed({ AppServices.getInstance().widgetProvider.startYiJi2x2Worker(this, id, -1) }, 1500)
    }

    private fun initConfig() {
        val bean = currentWidget
        currentConfig = bean?.calendarConfig
        if (currentConfig == null) {
            // Fallback config when the widget has none saved: alpha 100, the colors at their -2
            // default marker.
            currentConfig = CalendarConfig(100)
        }
        currentWidgetName = bean?.name ?: getString(R.string.alc_wdt_yiji_2x2)
        viewBinding.tvName.setText(currentWidgetName)
        viewBinding.tvName.clearFocus()
        val calendar = Calendar.getInstance()

        val data = AlmanacDataManager.getAlmanacData(this@YiJi2x2ConfigActivity, calendar)
        // Builds text such as day 5 with solarMonth 2 giving "5/3月". The +1 turns the month value
        // into the displayed number.
        val str = "${data.solarDay}/${data.solarMonth + 1}月"
        // 1. 创建 SpannableString 对象
        val spannableString = SpannableString(str)

        // 2. 设置字体变大效果
        val bigTextSize = 24
        // endIndex is the digit count of the day, so the 24dp span covers "5" in "5/3月" or "15" in
        // "15/3月".
        val endIndex = data.solarDay.toString().length // "/" 的索引位置
        val sizeSpan = AbsoluteSizeSpan(bigTextSize, true) // true 表示单位为 dp，false 表示像素
        spannableString.setSpan(sizeSpan, 0, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // 3. 设置给 TextView
        viewBinding.rlPreview.alcWidgetDate.text = spannableString
        // DAY_OF_WEEK runs from 1 to 7 starting at Sunday, so subtracting 1 gives the 0..6 index
        // into the week name array.
        viewBinding.rlPreview.alcWidgetWeek.text = ResourceUtils.getStringArray4(R.array.almanac_week_cn)[calendar.get(Calendar.DAY_OF_WEEK) - 1]

        val maxDay = LunarCalendarUtils.getLunarMonthDays(data.lunarYear, data.lunarMonth);
        // A lunar month longer than 29 days is labelled 大, otherwise 小; for example, 30 days gives
        // 大.
        viewBinding.rlPreview.alcWidgetLunarDate.text = getString(R.string.alc_widget_weth_lunar, Lunar.getLunarMonthString(data.lunarMonth), if (maxDay > 29) "大" else "小", data.lunarDayStr)

        viewBinding.rlPreview.alcWidgetYiText.text = AlmanacTextUtils.replaceHashWithSpace(data.yidata.toString())
        viewBinding.rlPreview.alcWidgetJiText.text = AlmanacTextUtils.replaceHashWithSpace(data.jidata.toString())

        // Alpha is stored as a 0..100 percentage and scaled to a view alpha, so 80 becomes 0.8f.
        viewBinding.rlPreview.ivTopBg.alpha = (currentConfig?.alpha ?: 100) / 100f
        viewBinding.rlPreview.ivBottomBg.alpha = (currentConfig?.alpha ?: 100) / 100f

        setTitleColor()
        setContentColor()

        // Posting defers the work until after layout, so the title and bottom containers have
        // non-zero sizes for the rounded bitmaps.
        viewBinding.rlPreview.root.post {
            titleBitmap = RoundCornerBitmapFactory(viewBinding.rlPreview.llTitle.width, viewBinding.rlPreview.llTitle.height)
            // When the color is still -2, no bitmap is set and the image keeps what the layout
            // gave it. currentConfig is non-null here because it was assigned above.
            if (currentConfig?.titleColor != -2) {
                titleBitmap?.createTopRoundBitmap(currentConfig!!.titleColor, dp(22f))?.let {
                    viewBinding.rlPreview.ivTopBg.setImageBitmap(it)
                }
            }

            bgBitmap = RoundCornerBitmapFactory(viewBinding.rlPreview.llBottom.width, viewBinding.rlPreview.llBottom.height)
            if (currentConfig?.bgColor != -2) {
                bgBitmap?.createBottomRoundBitmap(currentConfig!!.bgColor, dp(22f))?.let {
                    viewBinding.rlPreview.ivBottomBg.setImageBitmap(it)
                }
            }
        }


        // Progress is set before the listener is attached, so this initial value does not go back
        // through onProgressChanged.
        viewBinding.sbAlpha.progress = currentConfig?.alpha ?: 100
        viewBinding.tvAlphaValue.text = (currentConfig?.alpha ?: 100).toString() + "%"
        viewBinding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Every change, whether from the user or from code, updates both background images,
            // the config and the percent label together.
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
     * An empty string is inserted at position 0 as the first swatch, ahead of the rule colors. The
     * current selection falls back to -2 when there is no config.
     */
    private fun setBgColorAdapter(colors: MutableList<String>) {
        colors.add(0, "")
        viewBinding.rvBgColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvBgColor.adapter = bgColorAdapter
        bgColorAdapter.setCurrentType(1)
        bgColorAdapter.setCurrentColor(currentConfig?.bgColor ?: -2)
        bgColorAdapter.setData(colors)
        viewBinding.tvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Unlike the background rows, no leading entry is inserted, and the row is hidden when no
     * valid color came from the rules.
     */
    private fun setTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTextColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTextColor.adapter = colorAdapter
        colorAdapter.setCurrentColor(currentConfig?.textColor ?: -0x1)
        colorAdapter.setData(colors)
        viewBinding.tvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTitleBgColorAdapter(colors: MutableList<String>) {
        colors.add(0, "")
        viewBinding.rvTitleBgColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTitleBgColor.adapter = titleBgColorAdapter
        titleBgColorAdapter.setCurrentType(1)
        titleBgColorAdapter.setCurrentColor(currentConfig?.titleColor ?: -2)
        titleBgColorAdapter.setData(colors)
        viewBinding.tvTitleBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTitleBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTitleTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTitleTextColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTitleTextColor.adapter = titleTextColorAdapter
        titleTextColorAdapter.setCurrentColor(currentConfig?.titleTextColor ?: -0x1)
        titleTextColorAdapter.setData(colors)
        viewBinding.tvTitleTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTitleTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Maps the slot to its adapter: 0 is title text, 1 is title background, 2 is content text, and
     * any other value is the bottom background. The picker opens at that adapter's current color.
     */
    private fun showColorPicker(type: Int) {
        val color = when (type) {
            0 -> titleTextColorAdapter.currentColor
            1 -> titleBgColorAdapter.currentColor
            2 -> colorAdapter.currentColor
            else -> bgColorAdapter.currentColor
        }
        val dialog = ColorPickerDialog.newInstance(color)
        // A picked color is written to the config as is, not turned into the -2 marker. The
        // adapter selection is then synced and the matching part of the preview repainted.
        dialog.setColorPickListener { c, _ ->
            when (type) {
                0 -> {
                    currentConfig?.titleTextColor = c
                    titleTextColorAdapter.setCurrentColor(c)
                    setTitleColor()
                    if (this.from == 1) {
                        uploadEvent("V586_widgetDetails_edit", this.currentType + "_标题文字颜色_00")
                    } else {
                        uploadEvent("V586_widgetDetails_desktop_edit", this.currentType + "_标题文字颜色_00")
                    }
                }
                1 -> {
                    currentConfig?.titleColor = c
                    titleBitmap?.createTopRoundBitmap(c, dp(22f))?.let {
                        viewBinding.rlPreview.ivTopBg.setImageBitmap(it)
                    }
                    titleBgColorAdapter.setCurrentColor(c)
                    if (this.from == 1) {
                        uploadEvent("V586_widgetDetails_edit", this.currentType + "_标题背景颜色_00")
                    } else {
                        uploadEvent("V586_widgetDetails_desktop_edit", this.currentType + "_标题背景颜色_00")
                    }
                }
                2 -> {
                    currentConfig?.textColor = c
                    colorAdapter.setCurrentColor(c)
                    setContentColor()
                    if (this.from == 1) {
                        uploadEvent("V586_widgetDetails_edit", this.currentType + "_文字颜色_00")
                    } else {
                        uploadEvent("V586_widgetDetails_desktop_edit", this.currentType + "_文字颜色_00")
                    }
                }
                else -> {
                    currentConfig?.bgColor = c
                    bgBitmap?.createBottomRoundBitmap(c, dp(22f))?.let {
                        viewBinding.rlPreview.ivBottomBg.setImageBitmap(it)
                    }
                    bgColorAdapter.setCurrentColor(c)
                    if (this.from == 1) {
                        uploadEvent("V586_widgetDetails_edit", this.currentType + "_背景颜色_00")
                    } else {
                        uploadEvent("V586_widgetDetails_desktop_edit", this.currentType + "_背景颜色_00")
                    }
                }

            }
        }
        // showNow commits the dialog transaction at once instead of queueing it.
        dialog.showNow(supportFragmentManager, "colorPicker")
    }

    /**
     * Keeps only non-blank rule contents that ColorUtils accepts as colors, in rule order. Null
     * rules give an empty list, which hides the row.
     */
    private fun getColors(rules: List<WidgetRule>?): MutableList<String> {
        val colors = ArrayList<String>()
        rules?.forEach { rule ->
            val content = rule.content
            if (!content.isNullOrBlank() && ColorUtils.isValidColor(content)) {
                colors.add(content)
            }
        }
        return colors
    }

    /**
     * With the -2 marker the lunar date gets #B0230F and the yi/ji texts get #35373F. Otherwise
     * all three take the config color, or #35373F when the config is null.
     */
    private fun setContentColor() {
        if (currentConfig != null && currentConfig!!.textColor == -2) {
            setTextColor(R.id.alc_widget_lunar_date, Color.parseColor("#B0230F"))
            setTextColor(R.id.alc_widget_yi_text, Color.parseColor("#35373F"))
            setTextColor(R.id.alc_widget_ji_text, Color.parseColor("#35373F"))
        } else {
            val textColor = currentConfig?.textColor ?: Color.parseColor("#35373F")
            setTextColor(R.id.alc_widget_lunar_date, textColor)
            setTextColor(R.id.alc_widget_yi_text, textColor)
            setTextColor(R.id.alc_widget_ji_text, textColor)
        }
    }

    /**
     * Both the -2 marker and a null config fall back to -0x1 (white) for the date and weekday.
     */
    private fun setTitleColor() {
        val color = if (currentConfig != null && currentConfig!!.titleTextColor != -2) currentConfig!!.titleTextColor else -0x1
        setTextColor(R.id.alc_widget_date, color)
        setTextColor(R.id.alc_widget_week, color)
    }
}
