/*
 * Builds the settings screen for a 4x2 home-screen widget: the user picks a style, a text content
 * type, a text colour and a background colour, and a live preview updates as they go. When the
 * screen is created, the view model loads a rule list for the current widget type; each id in it
 * loads one configuration, and each configuration fills one option row, chosen by its sign. Every
 * choice is written into the shared currentConfig and copied straight onto the preview views.
 * Saving stores the widget as JSON with a snapshot of the preview, links the widget ids, and later
 * asks for the widget to be refreshed.
 */
package com.velviria.almanac.feature.garratix.ui

import android.content.ComponentName
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.activity.BaseWidgetConfigActivity
import com.velviria.almanac.base.adapter.WidgetColorAdapter
import com.velviria.almanac.base.bean.GarraTixWidgetConfig
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.bean.WidgetConfig
import com.velviria.almanac.base.bean.WidgetRule
import com.velviria.almanac.base.bean.WidgetSaveEvent
import com.velviria.almanac.base.dialog.ColorPickerDialog
import com.velviria.almanac.base.util.KeyboardUtils2
import com.velviria.almanac.dao.WidgetDatabase
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.AlcActivityGarraTixBinding
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.mvvm.BaseWidgetViewModel
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.util.res.ResourceUtils.getColor2
import com.velviria.almanac.base.ext.getStringById
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import app.garratix.GarratixManager
import oms.mmc.util.LogUtil
import app.util4.WidgetIdStore
import services.AppServices
import util.dp
import de.greenrobot.event.EventBus
import color.utils.ColorUtils

class GarraTixConfigActivity : BaseWidgetConfigActivity<AlcActivityGarraTixBinding>() {

    /**
     * Shared view model that supplies both the widget detail and the per-rule configurations
     * watched in onCreate.
     */
    private val viewModel by viewModels<BaseWidgetViewModel>()

    /**
     * Keeps style rules in the same order as the icons in llStyle, so a tapped icon's position
     * also indexes this list.
     */
    private val styleList = ArrayList<WidgetRule>()
    /**
     * Holds content-type rules in the same order as the TextViews added to llContent, which lets
     * selectContentType turn a rule position into a child position.
     */
    private val contentTypeList = mutableListOf<WidgetRule>()
    /**
     * Handles a tap on a preset text colour: it stores the colour in the config, paints every
     * preview text view and both dividers with it, then logs the choice with a one-based position.
     */
    private val textColorAdapter = WidgetColorAdapter(false, { showColorPicker(0) }) { color, index ->
        currentConfig?.textColor = color
        viewBinding.tvQian0.setTextColor(color)
        viewBinding.tvQian1.setTextColor(color)
        viewBinding.tvQian2.setTextColor(color)
        viewBinding.tvQian3.setTextColor(color)
        viewBinding.tvPoe1.setTextColor(color)
        viewBinding.tvPoe2.setTextColor(color)
        viewBinding.divider1.setBackgroundColor(color)
        viewBinding.divider2.setBackgroundColor(color)
        viewBinding.tvQianIndex.setTextColor(color)

        // 埋点
        if (from == 1) {
            uploadEvent("V570_widgetDetails_edit", "${currentType}_文字颜色_${index + 1}")
        } else {
            uploadEvent("V570_widgetDetails_desktop_edit", "${currentType}_文字颜色_${index + 1}")
        }
    }
    /**
     * Handles a tap on a preset background colour: it redraws the rounded preview background in
     * that colour. The position is logged as given, because setBgColorAdapter puts an extra entry
     * in front of the real colours.
     */
    private val bgColorAdapter = WidgetColorAdapter(true, { showColorPicker(1) }) { color, index ->
        currentConfig?.bgColor = color
        viewBinding.ivBg.setImageBitmap(bgBitmap.createRoundBitmap(color, 88))

        // 埋点
        if (from == 1) {
            uploadEvent("V570_widgetDetails_edit", "${currentType}_背景颜色_${index}")
        } else {
            uploadEvent("V570_widgetDetails_desktop_edit", "${currentType}_背景颜色_${index}")
        }

    }
    /**
     * Draws the preview background at a fixed 329 by 155 dp, so a colour change only needs a new
     * bitmap and no new layout.
     */
    var bgBitmap = RoundCornerBitmapFactory(329f.dp, 155f.dp)
    private var defaultBg = "#37270D".toColorInt()
    /**
     * Holds the settings being edited. initConfig fills it in initViews, and saveWidget serialises
     * it. Most writers use ?. and do nothing while it is null.
     */
    var currentConfig: GarraTixWidgetConfig? = null
    private var isInit = true
    override fun getWidgetComponent() = ComponentName(this, AppServices.getInstance().widgetProvider.getHolder4x2Class())

    /**
     * Adds one tappable option to the content row. Tapping it passes the rule's stored value, not
     * the label text, to selectContentType. Because a child has just been added, the two
     * visibility checks always end with VISIBLE.
     */
    private fun addContentTypeView(content: String, json: String?) {
        val itemView = TextView(this)
        val padding = 10f.dp
        itemView.setPadding(padding, padding, padding, padding)
        itemView.text = content
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        itemView.setTextColor(getColor2(R.color.alc_base_black))
        itemView.setBackgroundResource(R.drawable.alc_wdt_radio_style)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = 12f.dp
        itemView.setOnClickListener {
            selectContentType(json)
        }
        viewBinding.llContent.addView(itemView, layoutParams)
        viewBinding.tvContent.visibility = if (viewBinding.llContent.childCount == 0) View.GONE else View.VISIBLE
        viewBinding.llContent.visibility = if (viewBinding.llContent.childCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * Keeps only rule contents that are non-blank and pass ColorUtils.isValidColor, in their
     * original order. A null list gives an empty result rather than an error.
     */
    private fun getColors(list: List<WidgetRule>?): MutableList<String> {
        val colors = mutableListOf<String>()
        list?.also {
            for (item in list) {
                val color = item.content
                if (!color.isNullOrBlank() && ColorUtils.isValidColor(color)) {
                    colors.add(color)
                }
            }
        }
        return colors
    }


    /**
     * Uses the saved widget's config when there is one, otherwise a default config with defaultBg
     * as one of its colours. It then shows the saved or default name and fills the preview text
     * for the chosen content type.
     */
    private fun initConfig() {
        currentConfig = currentWidget?.garraTixConfig
        if (currentConfig == null) {
            currentConfig = GarraTixWidgetConfig(0, "", "hdxlq", defaultBg, "#FFD493".toColorInt())
        }
        currentWidgetName = currentWidget?.name ?: getString(R.string.alc_wdt_ling_qian)
        viewBinding.tvName.setText(currentWidgetName)
        initData(currentConfig?.contentType)
    }

    /**
     * Fills the preview text for one content type. Any value other than "hdxlq" uses the second
     * set of GarratixManager getters, and a null value does too.
     */
    private fun initData(contentType: String?) {
        // A failed load is only printed; the getters below still run and may return null, which
        // the null checks handle.
        try {
            GarratixManager.loadGarratix(this, contentType)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val resources = applicationContext.resources
        val config = resources.configuration
        val language = config.locale.language
        val country = config.locale.country
        // Chooses the text variant: 0 only when the language is zh and the country is cn in any
        // letter case, and 1 for every other locale.
        val isCN = language == "zh" && country.lowercase() == "cn"
        val words: Array<String>?
        val content0: String?
        val content2: String?
        if (contentType == "hdxlq") {
            words = GarratixManager.getHdxGarratixWords(applicationContext, if (isCN) 0 else 1)
            content0 = GarratixManager.getHdxGarratixText(applicationContext, 0, if (isCN) 0 else 1)
            content2 = GarratixManager.getHdxGarratixText(applicationContext, 2, if (isCN) 0 else 1)
        } else {
            words = GarratixManager.getMzGarratixWords(applicationContext, if (isCN) 0 else 1)
            content0 = GarratixManager.getMzGarratixText(applicationContext, 0, if (isCN) 0 else 1)
            content2 = GarratixManager.getMzGarratixText(applicationContext, 2, if (isCN) 0 else 1)
        }
        // Fills only as many lines as there are words. For example, three words set tvQian0 to
        // tvQian2 and leave tvQian3 showing its previous text.
        words?.apply {
            if (size >= 4) {
                viewBinding.tvQian3.text = get(3)
            }
            if (size >= 3) {
                viewBinding.tvQian2.text = get(2)
            }
            if (size >= 2) {
                viewBinding.tvQian1.text = get(1)
            }
            if (isNotEmpty()) {
                viewBinding.tvQian0.text = get(0)
            }
        }
        // Splits the line on the full-width comma. "A，B" puts A in tvPoe1 and B in tvPoe2. With no
        // comma, all of it goes into tvPoe1 and tvPoe2 keeps its old text.
        if (content2 != null && content2.contains("，")) {
            val list = content2.split("，")
            viewBinding.tvPoe1.text = list[0]
            viewBinding.tvPoe2.text = list[1]
        } else {
            viewBinding.tvPoe1.text = content2
        }
        viewBinding.tvQianIndex.text = content0
    }

    override fun initBinding(binding: AlcActivityGarraTixBinding) {
    }

    /**
     * Sets up the title bar, the save button and the name editor, then applies the starting
     * background. initConfig runs early because later steps read currentConfig.
     */
    override fun initViews() {
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_wdt_ling_qian))
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        viewBinding.titleBar.setRightIconClick {
            AppServices.getInstance().widgetProvider.showWidgetOperationDialog(supportFragmentManager)
        }
        initConfig()
        if (from == 1) {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save1)
            uploadEvent("V570_widgetDetails_show", currentType)
        } else {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save)
            uploadEvent("V570_widgetDetails_desktop_show", currentType)
        }
        viewBinding.tvPoe1.alpha = 0.7f
        viewBinding.tvPoe2.alpha = 0.7f
        // Clears focus from the name field before reading it, so the saved name is the trimmed
        // text from the field.
        viewBinding.btnSave.setOnClickListener {
            if (from == 1) {
                uploadEvent("V570_widgetDetails_save", currentType)
            } else {
                uploadEvent("V570_widgetDetails_desktop_save", currentType)
            }
            viewBinding.tvName.clearFocus()
            currentWidgetName = viewBinding.tvName.text.toString().trim()
            if (saveToMyWidget(this)) {
                finish()
            }
        }
        // Hides the keyboard on Done and records the name without trimming. Returning false leaves
        // the normal Done handling in place.
        viewBinding.tvName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils2.hideSoftInput(this, viewBinding.tvName)
                viewBinding.tvName.clearFocus()
                currentWidgetName = viewBinding.tvName.text.toString()
            }
            false
        }
        viewBinding.ivBg.setImageBitmap(bgBitmap.createRoundBitmap(currentConfig?.bgColor
                ?: defaultBg, 88))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Two-step loading: the widget detail carries a JSON list of config ids, and each id then
        // loads one config through widgetConfig.
        viewModel.loadWidgetDetail(currentType)
        viewModel.widgetDetail.observe(this) {
            it?.rule_config?.also { json ->
                val ids: ArrayList<String>? = Gson().fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {
                }.rawType)
                for (id in ids.orEmpty()) {
                    viewModel.loadWidgetConfig(id)
                }
            }
        }
        // Sends each loaded config to its option row by sign. Signs not listed here are ignored,
        // so the rows can fill in any order.
        viewModel.widgetConfig.observe(this) {
            when (it.sign) {
                "bjys" -> {
                    setBgColorAdapter(getColors(it.rules))
                }

                "lqpf" -> {
                    setWidgetStyle(it)
                }

                "qwnr" -> {
                    setContentType(it)
                }

                "wzys" -> {
                    setTextColorAdapter(getColors(it.rules))
                }
            }
        }
    }

    /**
     * Marks the chosen content-type option and reloads the preview text. The index is the last
     * rule whose content equals json, and 0 if none does. For example, with rules [mzlq, hdxlq]
     * and json hdxlq, child 1 is selected.
     */
    private fun selectContentType(json: String?) {
        viewBinding.tvName.clearFocus()
        var index = 0
        contentTypeList.onEachIndexed { position, rule ->
            if (rule.content == json) {
                index = position
            }
        }
        for (i in 0 until viewBinding.llContent.childCount) {
            viewBinding.llContent.getChildAt(i).isSelected = (index == i)
        }
        currentConfig?.contentType = json

        // 埋点
        if (from == 1) {
            uploadEvent("V570_widgetDetails_edit", "${currentType}_签文内容_${index}")
        } else {
            uploadEvent("V570_widgetDetails_desktop_edit", "${currentType}_签文内容_${index}")
        }

        initData(json)
    }

    /**
     * Selects style index, shows its icon, and reapplies the current colours to the preview.
     * Errors are only logged, which includes a null currentConfig reaching the !! below.
     */
    private fun selectStyle(index: Int, rule: WidgetRule) {
        try {
            viewBinding.tvName.clearFocus()
            for (i in 0 until viewBinding.llStyle.childCount) {
                viewBinding.llStyle.getChildAt(i).isSelected = (index == i)
            }
            val icon = rule.content
            viewBinding.ivIcon.loadImage(icon)
            viewBinding.ivBg.setImageBitmap(bgBitmap.createRoundBitmap(currentConfig?.bgColor
                    ?: defaultBg, 88))
            val textColor = currentConfig!!.textColor
            viewBinding.tvQian0.setTextColor(textColor)
            viewBinding.tvQian1.setTextColor(textColor)
            viewBinding.tvQian2.setTextColor(textColor)
            viewBinding.tvQian3.setTextColor(textColor)
            viewBinding.tvPoe1.setTextColor(textColor)
            viewBinding.tvPoe2.setTextColor(textColor)
            viewBinding.divider1.setBackgroundColor(textColor)
            viewBinding.divider2.setBackgroundColor(textColor)
            viewBinding.tvQianIndex.setTextColor(textColor)

            currentConfig?.style = rule.id
            currentConfig?.icon = icon
            // Set on every successful style selection, including the automatic one made in
            // setWidgetStyle.
            isInit = false

            // 埋点
            if (from == 1) {
                uploadEvent("V570_widgetDetails_edit", "${currentType}_样式_${rule.id}")
            } else {
                uploadEvent("V570_widgetDetails_desktop_edit", "${currentType}_样式_${rule.id}")
            }
        } catch (e: Exception) {
            LogUtil.e("GarraTixConfigActivity", e)
        }
    }

    /**
     * Puts an extra entry at position 0 before the preset colours, so the preset colours shift one
     * place. Because of that insert, the list is never empty and the row always shows.
     */
    private fun setBgColorAdapter(colors: MutableList<String>) {
        colors.add(0, "")
        viewBinding.rvBgColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvBgColor.adapter = bgColorAdapter
        bgColorAdapter.setCurrentType(1)
        // Marks the config's background colour as current, or white when there is no config.
        bgColorAdapter.setCurrentColor(currentConfig?.bgColor ?: Color.WHITE)
        bgColorAdapter.setData(colors)
        viewBinding.tvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvBgColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds the content row from the rules signed "qwnr". The label comes from a string
     * resource for the two known values and is blank for any other value. It then reselects the
     * config's saved type, or "hdxlq" when none is set.
     */
    private fun setContentType(widgetConfig: WidgetConfig) {
        contentTypeList.clear()
        viewBinding.llContent.removeAllViews()
        val current = currentConfig?.contentType ?: "hdxlq"
        widgetConfig.rules?.onEach {
            if (it.rule_sign == "qwnr") {
                contentTypeList.add(it)
                val icon = when (it.content) {
                    "mzlq" -> {
                        getStringById(R.string.garratix_widget_mz)
                    }

                    "hdxlq" -> {
                        getStringById(R.string.garratix_widget_hdx)
                    }

                    else -> {
                        ""
                    }
                }
                addContentTypeView(icon, it.content)
            }
        }
        selectContentType(current)
    }

    /**
     * Unlike the background list, no extra entry is added, so the row hides when there are no
     * valid colours.
     */
    private fun setTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTextColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTextColor.adapter = textColorAdapter
        textColorAdapter.setCurrentColor(currentConfig?.textColor ?: Color.WHITE)
        textColorAdapter.setData(colors)
        viewBinding.tvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Adds an icon for each style rule that has content, then selects the rule whose id matches
     * the saved style. If no id matches, it falls back to the first rule.
     */
    private fun setWidgetStyle(config: WidgetConfig) {
        viewBinding.llStyle.removeAllViews()
        config.rules?.onEach {
            if (it.rule_sign == "lqpf") {
                styleList.add(it)
            }
        }
        styleList.onEachIndexed { index, rule ->
            rule.content?.also {
                // The icon's position in styleList is captured for the click, so selectStyle
                // receives the same index used to highlight children.
                val itemView = ImageView(this)
                itemView.loadImage(it)
                val padding = 6f.dp
                itemView.setPadding(padding, padding, padding, padding)
                itemView.setBackgroundResource(R.drawable.alc_wdt_style_select)
                val layoutParams = FrameLayout.LayoutParams(62f.dp, 62f.dp)
                layoutParams.rightMargin = 12f.dp
                itemView.setOnClickListener {
                    selectStyle(index, rule)
                }
                viewBinding.llStyle.addView(itemView, layoutParams)
            }
        }
        if (styleList.isNotEmpty()) {
            // If no style id matches, indexOfFirst returns -1, and the code below turns that into
            // the first entry.
            var select = styleList.indexOfFirst { it.id == currentConfig?.style }
            if (select == -1) {
                select = 0
            }
            selectStyle(select, styleList[select])
        }
        viewBinding.tvStyle.visibility = if (styleList.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.llStyle.visibility = if (styleList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Opens a custom colour picker: type 0 edits the text colour and any other value edits the
     * background. The dialog starts from the adapter's current colour, and a picked colour is
     * applied the same way as a preset. The matching adapter is also updated, and the event is
     * logged with a fixed "00" suffix.
     */
    private fun showColorPicker(type: Int) {
        val colors = if (type == 0) textColorAdapter else bgColorAdapter
        val dialog = ColorPickerDialog.newInstance(colors.getCurrentColor())
        dialog.setColorPickListener { color, index ->
            if (type == 0) {
                currentConfig?.textColor = color
                viewBinding.tvQian0.setTextColor(color)
                viewBinding.tvQian1.setTextColor(color)
                viewBinding.tvQian2.setTextColor(color)
                viewBinding.tvQian3.setTextColor(color)
                viewBinding.tvPoe1.setTextColor(color)
                viewBinding.tvPoe2.setTextColor(color)
                viewBinding.divider1.setBackgroundColor(color)
                viewBinding.divider2.setBackgroundColor(color)
                viewBinding.tvQianIndex.setTextColor(color)

                textColorAdapter.setCurrentColor(color)
                // 埋点
                if (from == 1) {
                    uploadEvent("V570_widgetDetails_edit", "${currentType}_文字颜色_00")
                } else {
                    uploadEvent("V570_widgetDetails_desktop_edit", "${currentType}_文字颜色_00")
                }
            } else {
                currentConfig?.bgColor = color
                viewBinding.ivBg.setImageBitmap(bgBitmap.createRoundBitmap(color, 88))

                bgColorAdapter.setCurrentColor(color)
                // 埋点
                if (from == 1) {
                    uploadEvent("V570_widgetDetails_edit", "${currentType}_背景颜色_00")
                } else {
                    uploadEvent("V570_widgetDetails_desktop_edit", "${currentType}_背景颜色_00")
                }
            }
        }
        // showNow adds the dialog right away instead of queuing the transaction.
        dialog.showNow(supportFragmentManager, "colorPicker")
    }

    /**
     * Saves the edited widget. It reuses the loaded bean or creates a new one, and keeps the
     * bean's own id when appWidgetId is -1.
     */
    override fun saveWidget(appWidgetId: Int) {
        val bean = currentWidget ?: WidgetBean()
        if (appWidgetId != -1) {
            bean.id = appWidgetId
        }
        bean.size = 2
        // Captures the current preview as the stored icon, so whatever the preview shows at save
        // time is saved.
        bean.icon = PendingIntentHelper.captureView(viewBinding.rlPreview)
        bean.name = currentWidgetName
        bean.type = currentType
        bean.config = GsonUtils.toJson(currentConfig)
        // The database returns the row id, which then links this config to the home-screen widget
        // id in both directions.
        currentId = WidgetDatabase.getInstance(this).save(bean)
        // 存储ids
        WidgetIdStore.saveWidgetGroupId(currentWidgetId, currentId)

        WidgetIdStore.addWidgetId(currentId, currentWidgetId)

        EventBus.getDefault().post(WidgetSaveEvent(bean.size))
        // Queues the widget refresh 1500 ms later on a new Handler and passes the appWidgetId
        // given to this method.
        Handler().postDelayed({
            AppServices.getInstance().featureProvider
                .enqueueGarraTixWidget(this@GarraTixConfigActivity, appWidgetId, -1)
        }, 1500)
    }
}
