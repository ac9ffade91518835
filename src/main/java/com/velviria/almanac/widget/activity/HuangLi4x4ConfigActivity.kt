/*
 * Configuration screen for a 4x4 almanac widget: it fills a preview with today's almanac data and
 * lets the user recolour the title text, body text, title background and bottom background. It
 * also sets background opacity and then saves the result. Every edit goes into the shared
 * currentConfig, which the colour adapters, the colour-picker callback and the opacity slider
 * write to and which saveWidget serializes. initViews must run before initConfig, because
 * initConfig reads the bottom views that initViews looks up; the rounded background factories
 * exist only once the preview has been laid out. In onCreate the view model first delivers a list
 * of rule signs, then one rule set per sign, and each set fills one colour row or reveals the
 * opacity controls.
 */
package com.velviria.almanac.widget.activity

import android.content.ComponentName
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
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
import com.velviria.almanac.base.bean.WidgetItemBean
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
import com.velviria.almanac.util.res.ResourceUtils as ResUtil
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.almanac.widget.databinding.AlcActivityHuangli4x4Binding
import almanac.state.ViewState
import app.urls.EventTracker
import color.utils.ColorUtils
import services.AppServices
import de.greenrobot.event.EventBus
import app.util4.AppConfig
import app.util4.WidgetIdStore
import display.DensityUtil
import java.lang.reflect.Type
import java.util.Calendar

class HuangLi4x4ConfigActivity :
    BaseWidgetConfigActivity<AlcActivityHuangli4x4Binding>() {

    /**
     * Holds all edits made on this screen; the colour fields use -2 for "use the default", which
     * the renderers below map to fixed fallback colours.
     */
    private var currentConfig: CalendarConfig? = null

    /**
     * Looked up by id in initViews rather than through the binding; it stays null until then, so
     * the safe calls below do nothing before initViews runs.
     */
    private var ivBottomBg: ImageView? = null

    /**
     * Also found in initViews; the post block in initConfig dereferences it with !!, so it must
     * have been found by then.
     */
    private var llBottom: LinearLayout? = null

    /**
     * 创建各部分圆角图片工厂
     */
    private var titleBitmap: RoundCornerBitmapFactory? = null
    /**
     * Built only after layout in initConfig's post block, so colour choices made before that
     * update currentConfig without redrawing the bottom background.
     */
    private var bgBitmap: RoundCornerBitmapFactory? = null

    private val viewModel: BaseWidgetViewModel by viewModels()
    /**
     * Title-text row: the lambda in the first slot opens the picker for index 0, and the other one
     * handles a tapped swatch. A code of 0 is stored as -2, which setTitleColor turns back into -1
     * before applying it.
     */
    private val titleTextColorAdapter = WidgetColorAdapter(
        true, { showColorPicker(0) },
        { colorCode: Int, position: Int ->
            if (colorCode == 0) {
                currentConfig?.titleTextColor = -2

            } else {
                currentConfig?.titleTextColor = colorCode
            }
            setTitleColor()
            // from == 1 picks the event name without the desktop part; the label uses position +
            // 1, so the first swatch reports _1.
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", "${currentType}_标题文字颜色_${position + 1}")
            } else {
                uploadEvent(
                    "V586_widgetDetails_desktop_edit",
                    "${currentType}_标题文字颜色_${position + 1}"
                )
            }
        })
    /**
     * Title-background row: a code of 0 stores the -2 default but still draws the bar with a fixed
     * fallback colour, so the preview shows that colour rather than staying empty.
     */
    private val titleBgColorAdapter = WidgetColorAdapter(
        true,
        { showColorPicker(1) },
        { colorCode: Int, position: Int ->
            var i = colorCode
            if (i == 0) {
                currentConfig?.titleColor = -2
                i = Color.parseColor("#B0230F")

            } else {
                currentConfig?.titleColor = i
            }

            //  设置顶部背景色
            titleBitmap?.let {
                val bitmap = it.createTopRoundBitmap(i, DensityUtil.dpToPx(22f))
                if (bitmap != null) {
                    viewBinding.rlPreview.ivTopBg.setImageBitmap(bitmap)
                }
            }
            // This row reports position + 2, so tapping position 0, the blank entry inserted by
            // setTitleBgColorAdapter, sends _2.
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_${position + 2}")
            } else {
                uploadEvent(
                    "V586_widgetDetails_desktop_edit",
                    "${currentType}_背景颜色_${position + 2}"
                )
            }
        })
    /**
     * Body-text row; 0 becomes -2, which setContentColor replaces with its own fallback colour.
     */
    private val colorAdapter = WidgetColorAdapter(
        true,
        { showColorPicker(2) },
        { colorCode: Int, position: Int ->
            if (colorCode == 0) {
                currentConfig?.textColor = -2
            } else {
                currentConfig?.textColor = colorCode
            }
            setContentColor()
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", "${currentType}_文字颜色_${position + 1}")
            } else {
                uploadEvent(
                    "V586_widgetDetails_desktop_edit",
                    "${currentType}_文字颜色_${position + 1}"
                )
            }
        })
    /**
     * Bottom-background row; 0 stores -2 and draws the bottom area in Color.WHITE.
     */
    private val bgColorAdapter = WidgetColorAdapter(
        true,
        { showColorPicker(3) },
        { colorCode: Int, position: Int ->
            var i = colorCode
            if (i == 0) {
                currentConfig?.bgColor = -2
                i = Color.WHITE
            } else {
                currentConfig?.bgColor = i
            }

            //  设置底部背景色
            bgBitmap?.let {
                val bitmap = it.createBottomRoundBitmap(i, DensityUtil.dpToPx(22f));
                if (bitmap != null) {
                    ivBottomBg?.setImageBitmap(bitmap)
                }
            }
            if (from == 1) {
                uploadEvent("V586_widgetDetails_edit", "${currentType}_背景颜色_${position + 2}")

            } else {
                uploadEvent(
                    "V586_widgetDetails_desktop_edit",
                    "${currentType}_背景颜色_${position + 2}"
                )
            }
        })

    public override fun initBinding(binding: AlcActivityHuangli4x4Binding) {
    }

    /**
     * Keeps rule contents in their given order, dropping null, blank and strings that ColorUtils
     * rejects; null rules give an empty list, which hides the matching row.
     */
    private fun getColors(rules: List<WidgetRule>?): MutableList<String> {
        val colors = mutableListOf<String>()
        if (rules != null) {
            for (rule in rules) {
                val colorStr = rule.content
                if (colorStr.isNullOrBlank()) {
                    continue
                }
                if (ColorUtils.isValidColor(colorStr)) {
                    colors.add(colorStr)

                }
            }
        }
        return colors;
    }

    //format 宜忌，可以更加宜忌的长度特殊排列。
    private fun getYiji(list: Array<String>): String {
        val sb = StringBuilder()
        var count = 0
        var count1 = 0
        var pre = false
        val size = list.size
        for (i in 0..<size) {
            val srr = list[i];
            if (srr.length <= 2) {
                // A short item after a long one begins the line that the long item's trailing
                // newline opened, so it is counted here.
                if (pre) {
                    count1++
                }
                if (count < 3 && count1 <= 2) {
                    sb.append(srr)
                    sb.append(" ")
                    // Only the first short item of the first line counts as opening a line; later
                    // lines are counted where the newline is written.
                    if (count == 0 && !pre) {
                        count1 += 1
                    }
                } else if (count >= 3) {
                    if (count1 + 1 <= 2) {
                        sb.append("\n")
                        sb.append(srr)
                        sb.append(" ")
                        count1 += 1
                        count = 0
                    }
                }
                // Runs even for skipped items, so once the second line is full, count only grows
                // and every later short item is dropped.
                count += 1
                pre = false

            } else if (srr.length > 2) {
                // A long item always uses a line of its own; a third line stops the loop
                // completely.
                count1 += 1
                if (count1 > 2) {
                    break
                }
                // The first item needs no leading newline, and after a long item the newline was
                // already written at its end.
                if (count1 != 1 && !pre) {
                    sb.append("\n")
                }
                sb.append(srr)
                // Adds the trailing newline only if a second line is still allowed and more items
                // follow, so the text never ends with a bare newline.
                if (count1 + 1 <= 2 && i + 1 < size) {
                    sb.append("\n")
                }
                pre = true
                count = 0;

            }
        }

        return sb.toString()
    }

    /**
     * Fills the preview and the controls from the saved widget, or from a fresh
     * CalendarConfig(100) when there is none; alpha falls back to 100, which is full opacity (100
     * / 100f = 1.0).
     */
    private fun initConfig() {
        currentConfig = currentWidget?.calendarConfig
        if (currentConfig == null) {
            currentConfig = CalendarConfig(100)
        }
        currentWidgetName = currentWidget?.name ?: getString(R.string.alc_wdt_huangli_4x4)
        viewBinding.tvName.setText(currentWidgetName)
        viewBinding.tvName.clearFocus()
        val calendar = Calendar.getInstance()
        val almanac = AlmanacDataManager.getAlmanacData(this, calendar)
        val lunarMonthDays = LunarCalendarUtils.getLunarMonthDays(almanac.lunarYear, almanac.lunarMonth)
        // The same lunar text is written again by setHuangLiData below. A month of more than 29
        // days gets the first label ("大"), and a 29-day month gets the second ("小").
        viewBinding.rlPreview.alcWidgetCalendarLunar.setText(
            getString(
                R.string.alc_widget_weth_lunar,
                Lunar.getLunarMonthString(almanac.lunarMonth),
                if (lunarMonthDays > 29) "大" else "小",
                almanac.lunarDayStr
            )
        )
        // 设定背景图片透明度
        viewBinding.rlPreview.ivTopBg.alpha = ((currentConfig?.alpha ?: 100) / 100f)
        ivBottomBg?.alpha = ((currentConfig?.alpha ?: 100) / 100f)
        // Data is set before the colours so that every text view already holds its text when the
        // colour is applied.
        setHuangLiData()
        setTitleColor()
        setContentColor()
        // Deferred until after layout, because the title bar and bottom container report width and
        // height 0 before then, and the bitmap factories are sized from those values.
        viewBinding.rlPreview.root.post {
            val width = viewBinding.rlPreview.llTitle.width
            val height = viewBinding.rlPreview.llTitle.height
            titleBitmap = RoundCornerBitmapFactory(width, height)
            // With the -2 default, no bitmap is drawn and ivTopBg keeps whatever the layout gives
            // it.
            if (currentConfig?.titleColor != -2 && titleBitmap != null) {
                val bitmap = titleBitmap!!.createTopRoundBitmap(
                    currentConfig!!.titleColor,
                    DensityUtil.dpToPx(22f)
                );
                if (bitmap != null) {
                    viewBinding.rlPreview.ivTopBg.setImageBitmap(bitmap)
                }
            }
            val bottomWidth = llBottom!!.width;
            val bottomHeight = llBottom!!.height;
            bgBitmap = RoundCornerBitmapFactory(bottomWidth, bottomHeight)
            if (currentConfig?.bgColor != -2 && bgBitmap != null) {
                val bitmap = bgBitmap!!.createBottomRoundBitmap(
                    currentConfig!!.bgColor,
                    DensityUtil.dpToPx(22f)
                )
                if (bitmap != null) {
                    ivBottomBg?.setImageBitmap(bitmap)
                }
            }
        }
        // Relies on initViews having set max to 100, so the stored percentage maps straight onto
        // the slider.
        viewBinding.sbAlpha.progress = currentConfig?.alpha ?: 100;
        viewBinding.tvAlphaValue.setText("${currentConfig?.alpha ?: 100}%")
        // Applies opacity live to both background images and stores it; progress 40 gives alpha
        // 0.4 and the label "40%".
        viewBinding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // 设定背景图片透明度
                viewBinding.rlPreview.ivTopBg.alpha = progress / 100f
                ivBottomBg?.alpha = progress / 100f
                currentConfig?.alpha = progress
                viewBinding.tvAlphaValue.setText("$progress%")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Wires the title bar, save button and name field, then loads the config; the view lookups
     * come first because initConfig uses them.
     */
    public override fun initViews() {
        ivBottomBg = findViewById(R.id.ivBottomBg)
        llBottom = findViewById(R.id.llBottom)
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_wdt_huangli_4x4));
        viewBinding.titleBar.setLeftIconClick { finish() }
        viewBinding.titleBar.setRightIconClick {
            EventTracker.trackEvent(
                this@HuangLi4x4ConfigActivity,
                "V586_widgetDetails_rightBtn"
            )
            AppServices.getInstance().widgetProvider.showWidgetOperationDialog(
                supportFragmentManager
            )
        }
        // Fixes the slider range to 0..100 before initConfig sets its progress, so the stored
        // percentage maps directly onto it.
        viewBinding.sbAlpha.max = 100
        initConfig()
        // The save button's text and the shown-event name depend on from; 1 uses the variants
        // without "desktop".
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
            // Reads and trims the edited name just before saving, so a name typed without pressing
            // Done is still used.
            currentWidgetName = viewBinding.tvName.text.toString().trim()
            // The screen closes only when saveToMyWidget reports success; on failure it stays open
            // with the edits intact.
            if (saveToMyWidget(this))
                finish()
        }

        // On Done, hides the keyboard and takes the name untrimmed; the save button trims it again
        // later.
        viewBinding.tvName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils2.hideSoftInput(this, viewBinding.tvName)
                viewBinding.tvName.clearFocus()
                currentWidgetName = viewBinding.tvName.text.toString()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts a two-step load: the detail carries a JSON list of rule signs, and each sign
        // triggers its own config load, answered by the widgetConfig observer.
        viewModel.loadWidgetDetail(currentType)
        viewModel.widgetDetail.observe(this) { widgetBean: WidgetItemBean? ->
            val json = widgetBean?.rule_config;
            var list: ArrayList<String>? = null
            if (widgetBean != null && json != null) {
                list = Gson().fromJson(
                    json,
                    object : TypeToken<ArrayList<String>>() {}.rawType as Type
                )
            }
            // Each sign produces a separate loadWidgetConfig call, so several rule sets may arrive
            // one after another.
            if (list != null) {
                for (s in list) {
                    viewModel.loadWidgetConfig(s)
                }
            }
            // With no signs, no config load is started, so the loading dialog is closed here
            // instead of waiting for pullState.
            if (list == null || list.isEmpty()) {
                this.dismissLoadingDialog()
            }
        }
        // Each rule set's sign selects the row it fills; "tmd" only reveals the opacity label and
        // slider, which are otherwise left as the layout sets them.
        viewModel.widgetConfig.observe(this) { widgetRuleBean ->
            when (widgetRuleBean.sign) {
                "bjys" -> {
                    setBgColorAdapter(getColors(widgetRuleBean.rules));
                }

                "btbjys" -> {
                    setTitleBgColorAdapter(getColors(widgetRuleBean.rules));
                }

                "wzys" -> {
                    setTextColorAdapter(getColors(widgetRuleBean.rules));
                }

                "btys" -> {
                    setTitleTextColorAdapter(getColors(widgetRuleBean.rules));
                }

                "tmd" -> {
                    viewBinding.tvAlpha.visibility = View.VISIBLE
                    viewBinding.sbAlpha.visibility = View.VISIBLE
                }
            }
        }
        // Shows the loading dialog only in the LOADING state; any other state closes it.
        viewModel.pullState.observe(this) { viewState: ViewState ->
            if (viewState.state == LoadingState.LOADING) {
                displayLoadingDialog()
            } else {
                this.dismissLoadingDialog()
            }
        }
    }

    /**
     * Builds the stored record: it reuses the edited widget when there is one and overwrites the
     * id only for a real widget id (not -1). The icon is a capture of the current preview, and the
     * config is stored as JSON.
     */
    override fun saveWidget(appWidgetId: Int) {
        val widgetBean = currentWidget ?: WidgetBean()
        if (appWidgetId != -1) {
            widgetBean.id = appWidgetId
        }
        widgetBean.size = 4
        val view = viewBinding.rlPreview.root
        widgetBean.icon = PendingIntentHelper.captureView(view)
        widgetBean.name = currentWidgetName
        widgetBean.type = currentType
        widgetBean.config = GsonUtils.toJson(currentConfig)
        // The database assigns or returns the record id; it is linked to the home-screen widget id
        // in both directions below.
        currentId =
            WidgetDatabase.getInstance(this).save(widgetBean)
        WidgetIdStore.saveWidgetGroupId(this.currentWidgetId, currentId)
        WidgetIdStore.addWidgetId(currentId, this.currentWidgetId)
        // Tells listeners that a size-4 widget was saved.
        EventBus.getDefault().post(WidgetSaveEvent(widgetBean.size))
        // Starts the 4x4 update worker 1.5 seconds after saving, passing the same widget id and -1
        // as the last argument.
        Handler().postDelayed({
            AppServices.getInstance().widgetProvider
                .startHuangLi4x4Worker(this@HuangLi4x4ConfigActivity, appWidgetId, -1)
        }, 1500)
    }

    /**
     * Names the 4x4 provider class from the widget service as the component this screen
     * configures.
     */
    override fun getWidgetComponent(): ComponentName {
        return ComponentName(this, AppServices.getInstance().widgetProvider.getHolder4x4Class())
    }

    /**
     * Inserts a blank first entry, so the list is never empty and this row is always shown;
     * setCurrentType(1) and the -2 default are shared with the title-background row.
     */
    private fun setBgColorAdapter(colors: MutableList<String>) {
        colors.add(0, "");
        viewBinding.rvBgColor.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvBgColor.adapter = bgColorAdapter
        bgColorAdapter.setCurrentType(1)
        bgColorAdapter.setCurrentColor(currentConfig?.bgColor ?: -2)
        bgColorAdapter.setData(colors)
        viewBinding.tvBgColor.visibility =
            if (colors.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.rvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Missing config and the -2 default both resolve to -1; any other stored value is applied as
     * it is to the four title text views.
     */
    private fun setTitleColor() {
        val titleTextColor = currentConfig?.titleTextColor ?: -1
        val resolvedTitleColor = if (titleTextColor == -2) -1 else titleTextColor
        setTextColor(R.id.tv_lunar_year, resolvedTitleColor)
        setTextColor(
            R.id.alc_widget_calendar_lunar,
            resolvedTitleColor
        )
        setTextColor(
            R.id.tv_huangli_jiexi,
            resolvedTitleColor
        )
        setTextColor(
            R.id.tv_huangli_zeji,
            resolvedTitleColor
        )
    }

    /**
     * Missing config or -2 uses a fixed fallback colour; one colour goes to every body text view
     * in the preview.
     */
    private fun setContentColor() {
        val textColor = currentConfig?.textColor
        val i = if (textColor == null || textColor == -2) {
            Color.parseColor("#1B1E27")
        } else {
            textColor
        }
        setTextColor(R.id.tv_huangdao, i)
        setTextColor(R.id.alc_normal_huangli_jishen_cai_tv, i)
        setTextColor(R.id.alc_normal_huangli_jishen_xi_tv, i)
        setTextColor(R.id.alc_normal_huangli_jishen_gui_tv, i)
        setTextColor(R.id.alc_normal_huangli_jishen_sheng_tv, i)
        setTextColor(R.id.alc_normal_huangli_zhengchong_view, i)
        setTextColor(R.id.tv_yi, i)
        setTextColor(R.id.tv_ji, i)
        setTextColor(R.id.tv_pengzu, i)
        setTextColor(R.id.tv_tiangan, i)
        setTextColor(R.id.tv_dizhi, i)
        setTextColor(R.id.tv_nayin, i)
        setTextColor(R.id.tv_lucky_shengxiao, i)
        setTextColor(R.id.tv_taishen, i)
        setTextColor(R.id.tv_sizhu, i)
        setTextColor(R.id.tv_wuhou, i)
        setTextColor(R.id.tv_lucky_jixing, i)
        setTextColor(R.id.tv_rilu, i)
        setTextColor(R.id.tv_shier_shen, i)
    }

    /**
     * 设置具体的皇历信息
     */
    private fun setHuangLiData() {
        // Reads today's almanac through AlmanacDataManager and writes each field into its preview
        // view; several steps cut strings by position, so their results depend on the almanac's
        // string layout.
        val calendar =
            Calendar.getInstance()
        val almanac = AlmanacDataManager.getAlmanacData(this, calendar)
        val lunarMonthDays =
            LunarCalendarUtils.getLunarMonthDays(almanac.lunarYear, almanac.lunarMonth)

        // The day's stem-branch text with its spaces removed, used in the year line below.
        val lunarDayGans = AlmanacTextUtils.removeSpaces(almanac.cyclicalDayStr)
        //年干支
        setTextViewText(
            R.id.tv_lunar_year,
            getString(
                R.string.alc_yueli_gz,
                almanac.cyclicalYearStr,
                almanac.cyclicalMonthStr,
                lunarDayGans
            )
        )
        //正月 初十 大小建
        setTextViewText(
            R.id.alc_widget_calendar_lunar,
            getString(
                R.string.alc_widget_weth_lunar,
                Lunar.getLunarMonthString(almanac.lunarMonth),
                if (lunarMonthDays > 29) "大" else "小",
                almanac.lunarDayStr
            )
        )
        setTextViewText(
            R.id.tv_huangdao_label,
            almanac.huangdaoStr
        )

        setTextViewText(R.id.tv_huangdao, almanac.xingshenStr)

        setTextViewText(
            R.id.alc_normal_huangli_jishen_xi_tv,
            almanac.xishenfwStr
        )
        setTextViewText(
            R.id.alc_normal_huangli_jishen_cai_tv,
            almanac.caishenfwStr
        )
        setTextViewText(
            R.id.alc_normal_huangli_jishen_gui_tv,
            almanac.guishenfwStr
        )
        setTextViewText(
            R.id.alc_normal_huangli_jishen_sheng_tv,
            almanac.shengmenfwStr
        )
        setTextViewText(
            R.id.alc_normal_huangli_zhengchong_view,
            almanac.animalzcStr
        )
        // 宜
        var yi: String = almanac.yidata.toString()
        // Language setting 4 shows all items on one line separated by spaces ("a#b" gives "a b");
        // any other setting goes through getYiji's two-line layout.
        yi = if ((4 == AppConfig.languageSetting)) yi.replace("#", " ") else getYiji(
            yi.split("#").toTypedArray())
        setTextViewText(R.id.tv_yi, yi)
        // 忌
        var ji: String = almanac.jidata.toString()
        ji = if ((4 == AppConfig.languageSetting)) ji.replace("#", " ") else getYiji(ji.split("#").toTypedArray())

        setTextViewText(R.id.tv_ji, ji)

        // 干支
        val style = AppConfig.getStyle(this)
        val tianGan = almanac.tianGanWuXingStr.toString()
        val diZhi = almanac.diZhiWuXingStr.toString()
        // If style is not 3, only the character at index 1 is taken; for style 3 the text runs
        // from the first space to the end, space included.
        val tianGanData: String =
            if (3 != style) tianGan.get(1).toString() else tianGan.substring(
                tianGan.indexOf(" "),
                tianGan.length
            )
        val diZhiData: String =
            if (3 != style) diZhi.get(1).toString() else diZhi.substring(
                diZhi.indexOf(" "),
                diZhi.length
            )

        // The day string holds stem and branch split by '#'; each half gets its element suffix,
        // e.g. "A#B" with suffixes "x" and "y" gives "Ax" and "By".
        val dayWuxing: String = almanac.cyclicalDayStr
        var dayTianGan: String = dayWuxing
            .substring(0, dayWuxing.indexOf("#"))
        dayTianGan = dayTianGan + tianGanData
        var dayDiZhi: String = dayWuxing
            .substring(dayWuxing.indexOf("#") + 1, dayWuxing.length)
        dayDiZhi = dayDiZhi + diZhiData
        var dayShaWuXing: String = almanac.nayinwuxingStr
        if (dayShaWuXing.contains("#"))
            dayShaWuXing =
                dayShaWuXing.substring(0, dayShaWuXing.indexOf("#"))
        if (dayShaWuXing.length >= 2)
            dayShaWuXing =
                dayShaWuXing.substring(2, dayShaWuXing.length)
        dayShaWuXing = "\u3000$dayShaWuXing"

        //日干支  纳音
        setTextViewText(R.id.tv_tiangan, dayTianGan)
        setTextViewText(R.id.tv_dizhi, dayDiZhi)
        setTextViewText(R.id.tv_nayin, dayShaWuXing)

        //生肖
        val animalArray = resources.getStringArray(
            R.array.oms_mmc_animals
        )
        // Uses the first three indices into the animal array: the first goes on one line, and the
        // other two share the next line, separated by two spaces.
        val luckyShengXiao: IntArray = almanac.luckyzodiac
        var luckyShengXiaoStr: String = animalArray.get(luckyShengXiao.get(0)) + "\n" +
                animalArray.get(luckyShengXiao.get(1)) + "  " +
                animalArray.get(luckyShengXiao.get(2))
        setTextViewText(R.id.tv_lucky_shengxiao, luckyShengXiaoStr)

        // Four pillars: after removing '#', the first characters of year, month and day plus the
        // hour stem form the top line, and the second characters plus the hour branch form the
        // bottom line.
        var page5Left: String = almanac.cyclicalYearStr.replace("#","").substring(0, 1)
        page5Left = page5Left +
                " " + almanac.cyclicalMonthStr.replace("#","").substring(0, 1) +
                " " + almanac.cyclicalDayStr.replace("#","").substring(0, 1) +
                " " + almanac.shichenGan
        var page5Right: String = almanac.cyclicalYearStr.replace("#","").substring(1, 2)
        page5Right = page5Right +
                " " + almanac.cyclicalMonthStr.replace("#","").substring(1, 2) +
                " " + almanac.cyclicalDayStr.replace("#","").substring(1, 2) +
                " " + almanac.shichenZhi

        setTextViewText(R.id.tv_sizhu, page5Left + "\n" + page5Right)

        // 彭祖
        setTextViewText(
            R.id.tv_pengzu,
            almanac.pzGanLabel + "\n" + almanac.pzZhiLabel
        )

        // 胎神
        var taishen: String = AlmanacTextUtils
            .formatHashSeparated(this, almanac.taishen)

        // Outside language setting 4, the last two characters move to a second line; if that
        // substring throws, the exception is swallowed and tv_taishen keeps its previous text.
        if (4 != AppConfig.languageSetting)
            try {
                val t = arrayOfNulls<String>(2)
                t[0] = taishen.substring(
                    0, taishen
                        .length - 2
                )
                t[1] = taishen
                    .substring(
                        taishen
                            .length - 2
                    )
                taishen = t[0] + "\n" + t[1]
                setTextViewText(R.id.tv_taishen, taishen)

            } catch (e: Exception) {
            }
        else
            setTextViewText(R.id.tv_taishen, taishen)

        // 物候
        val wuHou = ResUtil.getStringArray4(R.array.alc_data_wuhou)[almanac.wuhou]
        setTextViewText(R.id.tv_wuhou, wuHou)

        // 吉凶
        try {
            // Items are grouped four at a time but then flattened into one space-separated string,
            // so the grouping does not change the text; substring(1) removes the leading space.
            val list = ArrayList<ArrayList<String>>()
            val luckStar = almanac.jishen
            if (luckStar != null) {
                var els = ArrayList<String>()
                for (star in luckStar.split("#".toRegex())) {

                    els.add(star)
                    if (els.size == 4) {
                        list.add(els)
                        els = ArrayList()
                    }
                }
                if (els.size > 0) {
                    list.add(els)
                }
            }
            var jixStr = ""
            for (o in list) {
                for (str in o) {
                    jixStr = "$jixStr $str"
                }
            }
            // With no items, jixStr is empty, substring(1) throws and the catch leaves the view
            // unchanged.
            setTextViewText(R.id.tv_lucky_jixing, jixStr.substring(1))
        } catch (e: Exception) {
        }

        // 日禄
        val animals = ResUtil.getStringArray4(R.array.oms_mmc_di_zhi)
        // almanac.luHu indexes the branch array, and the chosen entry is formatted into the label
        // string.
        val luHu = animals[almanac.luHu]
        val rengLu = ResUtil.getFormattedString(R.string.alc_card_feixing_hulu, luHu)
        setTextViewText(R.id.tv_rilu, rengLu)

        // 建除
        var jianChuStr = almanac.jianChuStr
        // Appends "日" to the twelve-officer text.
        jianChuStr = "${jianChuStr}日"
        setTextViewText(R.id.tv_shier_shen, jianChuStr)
    }

    /**
     * Unlike the background rows, no blank entry is added and -1 is the default, so an empty rule
     * list hides both the label and the list.
     */
    private fun setTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTextColor.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTextColor.adapter = colorAdapter
        colorAdapter.setCurrentColor(currentConfig?.textColor ?: -1)
        colorAdapter.setData(colors)
        viewBinding.tvTextColor.visibility =
            if (colors.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.rvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTitleBgColorAdapter(colors: MutableList<String>) {
        colors.add(0, "");
        viewBinding.rvTitleBgColor.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTitleBgColor.adapter = titleBgColorAdapter
        titleBgColorAdapter.setCurrentType(1)
        titleBgColorAdapter.setCurrentColor(currentConfig?.titleColor ?: -2)
        titleBgColorAdapter.setData(colors)
        viewBinding.tvTitleBgColor.visibility =
            if (colors.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.rvTitleBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Same setup as the body-text row, but it drives the title text colour and opens the picker
     * with index 0.
     */
    private fun setTitleTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTitleTextColor.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTitleTextColor.adapter = titleTextColorAdapter
        titleTextColorAdapter.setCurrentColor(currentConfig?.titleTextColor ?: -1)
        titleTextColorAdapter.setData(colors)
        viewBinding.tvTitleTextColor.visibility =
            if (colors.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.rvTitleTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Opens the picker on the colour that row's adapter currently marks; index 0 is title text, 1
     * is title background, 2 is body text, and any other value is the bottom background.
     */
    private fun showColorPicker(index: Int) {
        val currentColor = when (index) {
            0 -> titleTextColorAdapter.currentColor
            1 -> titleBgColorAdapter.currentColor
            2 -> colorAdapter.currentColor
            else -> bgColorAdapter.currentColor
        }
        val colorPickerDialog = ColorPickerDialog.newInstance(currentColor)
        colorPickerDialog.setColorPickListener(
            ColorPickCallback(index, this))
        colorPickerDialog.showNow(supportFragmentManager, "colorPicker")
    }

    /**
     * Holds the index and the activity; the picked colour is written directly into the activity's
     * config and adapters, with no -2 substitution.
     */
    internal class ColorPickCallback(
        private val index: Int, private val activity: HuangLi4x4ConfigActivity
    ) : ColorPickerDialog.OnColorPickListener {
        override fun onColorPicked(color: Int, position: Int) {
            when (index) {
                0 -> {
                    activity.currentConfig?.titleTextColor = color;
                    activity.titleTextColorAdapter.currentColor = color;
                    // Redraws the title text right away; the event label ends in "00" for a picked
                    // colour, not a swatch number.
                    activity.setTitleColor()
                    if (activity.from == 1) {
                        activity.uploadEvent(
                            "V586_widgetDetails_edit",
                            "${activity.currentType}_标题文字颜色_" + "00"
                        )
                    } else {
                        activity.uploadEvent(
                            "V586_widgetDetails_desktop_edit",
                            "${activity.currentType}_标题文字颜色_" + "00"
                        )
                    }
                }

                1 -> {
                    activity.currentConfig?.titleColor = color
                    // If the preview has not been laid out yet, the factory is null and only the
                    // stored colour changes.
                    activity.titleBitmap?.let {
                        val bitmap =
                            it.createTopRoundBitmap(color, DensityUtil.dpToPx(22f));
                        if (bitmap != null) {
                            activity.viewBinding.rlPreview.ivTopBg.setImageBitmap(bitmap)
                        }
                    }
                    // Updating the adapter's currentColor makes the next showColorPicker call for
                    // this row open on the colour just picked.
                    activity.titleBgColorAdapter.currentColor = color;
                    if (activity.from == 1) {
                        activity.uploadEvent(
                            "V586_widgetDetails_edit",
                            "${activity.currentType}_标题文字颜色_" + "00"
                        )
                    } else {
                        activity.uploadEvent(
                            "V586_widgetDetails_desktop_edit",
                            "${activity.currentType}_标题文字颜色_" + "00"
                        )
                    }
                }

                2 -> {
                    activity.currentConfig?.textColor = color
                    activity.colorAdapter.currentColor = color;
                    activity.setContentColor()
                    if (activity.from == 1) {
                        activity.uploadEvent(
                            "V586_widgetDetails_edit",
                            "${activity.currentType}_标题文字颜色_" + "00"
                        )
                    } else {
                        activity.uploadEvent(
                            "V586_widgetDetails_desktop_edit",
                            "${activity.currentType}_文字颜色_" + "00"
                        )
                    }
                }

                else -> {
                    // The picked colour is drawn with the bottom rounded factory when it exists,
                    // and stored either way.
                    activity.currentConfig?.bgColor = color
                    activity.bgBitmap?.let {
                        val bitmap = it.createBottomRoundBitmap(color, DensityUtil.dpToPx(22f));
                        if (bitmap != null) {
                            activity.ivBottomBg?.setImageBitmap(bitmap)
                        }
                    }
                    activity.bgColorAdapter.currentColor = color;
                    if (activity.from == 1) {
                        activity.uploadEvent(
                            "V586_widgetDetails_edit",
                            "${activity.currentType}_背景颜色_" + "00"
                        )
                    } else {
                        activity.uploadEvent(
                            "V586_widgetDetails_desktop_edit",
                            "${activity.currentType}_背景颜色_" + "00"
                        )
                    }
                }
            }
        }
    }
}
