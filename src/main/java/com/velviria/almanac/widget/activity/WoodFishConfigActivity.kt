/*
 * Drives the configuration screen for a 2x2 wooden-fish desktop widget. In onCreate, the view
 * model loads widget detail for currentType. Each sign listed in that detail's rule_config then
 * triggers a config load, and each config's sign routes it to the text colours, background
 * colours, styles or sounds. The user's choices are written into currentConfig, a
 * WoodenFishConfig, and mirrored in the preview. Sound files are fetched one at a time, with
 * downloadFile and addSoundView calling each other through soundIndex. saveWidget serialises
 * currentConfig into a WidgetBean and stores it, links the ids, posts a save event and starts the
 * widget worker after a delay.
 */
package com.velviria.almanac.widget.activity

import android.content.ComponentName
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.activity.BaseWidgetConfigActivity
import com.velviria.almanac.base.adapter.WidgetColorAdapter
import com.velviria.almanac.base.adapter.WidgetStyleAdapter
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.bean.WidgetConfig
import com.velviria.almanac.base.bean.WidgetRule
import com.velviria.almanac.base.bean.WidgetSaveEvent
import com.velviria.almanac.base.bean.WidgetStyle
import com.velviria.almanac.base.bean.WoodenFishConfig
import com.velviria.almanac.base.dialog.ColorPickerDialog
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.base.util.KeyboardUtils2
import com.velviria.almanac.dao.WidgetDatabase
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.glide.loadIcon
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback
import com.velviria.almanac.mvvm.BaseWidgetViewModel
import com.velviria.almanac.state.LoadingState
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.almanac.widget.databinding.AlcActivityWoodFishBinding
import com.velviria.almanac.widget.databinding.WidgetStyleWoodfishBinding
import com.velviria.base.http.HttpRequest
import app.urls.EventTracker
import color.utils.ColorUtils
import display.DensityUtil
import net.jalvovia.DownloadManager
import de.greenrobot.event.EventBus
import java.io.File
import oms.mmc.util.LogUtil
import services.AppServices
import app.widget.SoundPlayer
import app.widget.WidgetSoundCache
import app.util4.WidgetIdStore
import vip.VipManager

class WoodFishConfigActivity : BaseWidgetConfigActivity<AlcActivityWoodFishBinding>() {

    private val viewModel by viewModels<BaseWidgetViewModel>()

    /**
     * The editing state for the whole screen. Every picker, the tips field and selectStyle write
     * into it, and saveWidget stores it as JSON.
     */
    var currentConfig: WoodenFishConfig? = null
    /**
     * Counts taps on the preview icon for the "次" label. selectStyle resets it to 0 without
     * rewriting the label.
     */
    private var count = 0
    /**
     * Makes the rounded 155dp square preview background. Every caller passes a 22dp corner radius.
     */
    val bgBitmap = RoundCornerBitmapFactory(DensityUtil.dip2px(155f), DensityUtil.dip2px(155f))
    /**
     * The preview background colour used when the config has no bgColor.
     */
    private var defaultBg = Color.parseColor("#FFF1E2")
    /**
     * The component comes from the 2x2 holder class that the widget provider reports.
     */
    override fun getWidgetComponent(): ComponentName {
        val className = AppServices.getInstance().widgetProvider.getHolder2x2Class()
        return ComponentName(this, className)
    }

    override fun initBinding(binding: AlcActivityWoodFishBinding) {
    }

    override fun initViews() {
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_wdt_wood_fish))
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        viewBinding.titleBar.setRightIconClick {
            EventTracker.onEvent(this, "V570_widgetDetails_rightBtn")
            AppServices.getInstance().widgetProvider
                .showWidgetOperationDialog(supportFragmentManager)
        }
        // 获取当前widget的配置
        initConfig()
        val anim = AnimationUtils.loadAnimation(this, R.anim.alc_wood_fish_tips)
        val tipsAnim = AnimationUtils.loadAnimation(this, R.anim.alc_wood_fish_scale_anim)
        // from == 1 chooses between two sets of event names and save labels, and the same split
        // recurs in every event call below.
        if (from == 1) {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save1)
            uploadEvent("V570_widgetDetails_show", currentType)
        } else {
            viewBinding.btnSave.text = getString(R.string.alc_wdt_save)
            uploadEvent("V570_widgetDetails_desktop_show", currentType)
        }
        // Each tap increments the counter, copies the trimmed tips text into the preview and runs
        // both animations. It then loads the file cached for the selected sound id, falling back
        // to -1 when there is no config, and plays nothing when no path is cached.
        viewBinding.ivIcon.setOnClickListener {
            count++
            viewBinding.tvCount.text = "$count" + "次"
            viewBinding.tvTips.text = viewBinding.etTips.text.toString().trim()
            viewBinding.ivIcon.startAnimation(tipsAnim)
            viewBinding.tvTips.startAnimation(anim)
            val soundPath = WidgetSoundCache.getSavedSoundPath(currentConfig?.sound ?: -1)
            if (!soundPath.isNullOrBlank()) {
                SoundPlayer.getInstance().loadSound(soundPath)
            }
        }
        // Only afterTextChanged acts. It mirrors the untrimmed text into the preview, while the
        // click handler and save use the trimmed text.
        viewBinding.etTips.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewBinding.tvTips.text = s?.toString()
            }

        })
        // Removing the decoration before adding it leaves a single copy if this setup runs again.
        viewBinding.rvSound.removeItemDecoration(itemDecoration)
        viewBinding.rvSound.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvSound.addItemDecoration(itemDecoration)
        viewBinding.rvSound.adapter = soundAdapter
        // Trimmed tips and the widget name are copied into state before saving, and the screen
        // closes only when saveToMyWidget returns true.
        viewBinding.btnSave.setOnClickListener {
            if (from == 1) {
                uploadEvent("V570_widgetDetails_save", currentType)
            } else {
                uploadEvent("V570_widgetDetails_desktop_save", currentType)
            }
            currentConfig?.tips = viewBinding.etTips.text.toString().trim()
            // Focus is cleared before the name is read.
            viewBinding.tvName.clearFocus()
            currentWidgetName = viewBinding.tvName.text.toString().trim()
            if (saveToMyWidget(this)) {
                finish()
            }

        }
        // On Done, the keyboard is hidden and the untrimmed name is stored. Returning false lets
        // the default Done handling continue.
        viewBinding.tvName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils2.hideSoftInput(this, viewBinding.tvName)
                viewBinding.tvName.clearFocus()
                currentWidgetName = viewBinding.tvName.text.toString()
            }
            false
        }
    }

    private fun initConfig() {
        // let assigns in every case, so currentConfig becomes null whenever the widget or its
        // woodFishConfig is absent.
        currentWidget?.woodFishConfig.let {
            currentConfig = it
        }
        if (currentConfig == null) {
            // The default icon is the last two characters of currentType read as an int, so "xx07"
            // gives 7. Non-digits give 0, and a type shorter than two characters throws, which is
            // caught and also gives 0.
            val defaultIcon = try {
                currentType?.substring(currentType!!.length - 2)?.toIntOrNull() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            currentConfig = WoodenFishConfig(defaultIcon, "", getString(R.string.alc_wdt_wood_fish_tips))
        }
        currentWidgetName = currentWidget?.name ?: getString(R.string.alc_wdt_wood_fish)
        viewBinding.tvName.setText(currentWidgetName)
        viewBinding.tvName.clearFocus()
        viewBinding.etTips.clearFocus()
        viewBinding.etTips.clearFocus()
        viewBinding.tvTips.text = currentConfig?.tips
        viewBinding.etTips.setText(currentConfig?.tips)
        // The initial background uses the stored bgColor or defaultBg.
        viewBinding.ivBg.setImageBitmap(bgBitmap.createRoundBitmap(currentConfig?.bgColor ?: defaultBg, DensityUtil.dip2px(22f)))
    }

    private fun setTextColorAdapter(colors: MutableList<String>) {
        viewBinding.rvTextColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTextColor.adapter = colorAdapter
        // White is marked as current when the config has no text colour, and an empty colour list
        // hides the label and the list.
        colorAdapter.setCurrentColor(currentConfig?.textColor ?: Color.WHITE)
        colorAdapter.setData(colors)
        viewBinding.tvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.rvTextColor.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setBgColorAdapter(colors: MutableList<String>) {
        // A blank entry is inserted at position 0, ahead of the server colours, before the data is
        // set. As a result, the list is never empty when its visibility is checked below.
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
     * The first lambda opens the picker for text colour. The second applies a tapped swatch and
     * logs position + 1, so position 0 is logged as "_文字颜色_1".
     */
    val colorAdapter = WidgetColorAdapter(false, {
        showColorPicker(0)
    }) { color, position ->
        currentConfig?.textColor = color
        viewBinding.tvTips.setTextColor(color)
        viewBinding.tvCount.setTextColor(color)
        if (from == 1) {
            uploadEvent("V570_widgetDetails_edit", currentType + "_文字颜色_${position + 1}")
        } else {
            uploadEvent("V570_widgetDetails_desktop_edit", currentType + "_文字颜色_${position + 1}")
        }
    }

    /**
     * The first lambda opens the picker for the background. The second redraws the preview
     * background and logs position + 2, so position 0 is logged as "_背景颜色_2".
     */
    val bgColorAdapter = WidgetColorAdapter(true, {
        showColorPicker(1)
    }) { color, position ->
        currentConfig?.bgColor = color
        viewBinding.ivBg.setImageBitmap(bgBitmap.createRoundBitmap(color, DensityUtil.dip2px(22f)))
        if (from == 1) {
            uploadEvent("V570_widgetDetails_edit", currentType + "_背景颜色_${position + 2}")
        } else {
            uploadEvent("V570_widgetDetails_desktop_edit", currentType + "_背景颜色_${position + 2}")
        }
    }

    private fun showColorPicker(type: Int) {
        // Type 0 edits the text colour and any other value edits the background. The dialog opens
        // on that adapter's current colour.
        val dialog = ColorPickerDialog.newInstance(if(type == 0) colorAdapter.currentColor else bgColorAdapter.currentColor)
        dialog.setColorPickListener(object : ColorPickerDialog.OnColorPickListener {
            // A picked colour updates the config, the preview and the adapter's marked colour, and
            // it is logged with the suffix "_00" instead of a position.
            override fun onColorPicked(color: Int, position: Int) {
                if (type == 0) {
                    currentConfig?.textColor = color
                    viewBinding.tvTips.setTextColor(color)
                    viewBinding.tvCount.setTextColor(color)
                    colorAdapter.setCurrentColor(color)
                    if (from == 1) {
                        uploadEvent("V570_widgetDetails_edit", currentType + "_文字颜色_00")
                    } else {
                        uploadEvent("V570_widgetDetails_desktop_edit", currentType + "_文字颜色_00")
                    }
                } else {
                    currentConfig?.bgColor = color
                    viewBinding.ivBg.setImageBitmap(bgBitmap.createRoundBitmap(color, DensityUtil.dip2px(22f)))
                    bgColorAdapter.setCurrentColor(color)
                    if (from == 1) {
                        uploadEvent("V570_widgetDetails_edit", currentType + "_背景颜色_00")
                    } else {
                        uploadEvent("V570_widgetDetails_desktop_edit", currentType + "_背景颜色_00")
                    }
                }
            }
        })
        // showNow adds the dialog synchronously.
        dialog.showNow(supportFragmentManager, "colorPicker")
    }

    /**
     * Holds only "mypf" rules, and selectStyle and the reset button index into it.
     */
    private val styleList = ArrayList<WidgetRule>()
    private fun setWoodFishStyle(config: WidgetConfig) {
        // The list and the thumbnails are cleared first, so a repeated style config replaces the
        // previous one rather than appending to it.
        styleList.clear()
        viewBinding.llStyle.removeAllViews()
        config.rules?.forEachIndexed { index, rule ->
            if (rule.rule_sign == "mypf") {
                styleList.add(rule)
                // A rule whose content parses to null is still added to styleList but gets no
                // thumbnail.
                GsonUtils.fromJson(rule.content, WoodFishStyle::class.java)?.run {
                    val bind = WidgetStyleWoodfishBinding.inflate(layoutInflater)
                    bind.ivIcon.loadImage(img)
                    // Each thumbnail is 62dp square with a 12dp right margin, and the VIP badge
                    // shows only when is_vip == 1.
                    val params = FrameLayout.LayoutParams(DensityUtil.dip2px(62f), DensityUtil.dip2px(62f))
                    params.rightMargin = DensityUtil.dip2px(12f)
                    bind.rlContainer.setOnClickListener {
                        selectStyle(index, rule)
                    }
                    bind.tvVip.visibility = if (rule.is_vip == 1) View.VISIBLE else View.GONE
                    viewBinding.llStyle.addView(bind.root, params)
                }
            }
        }
        // The saved style index is reselected only when it falls within styleList. Otherwise no
        // thumbnail is marked.
        val style = currentConfig?.style ?: 0
        if (style < styleList.size) {
            selectStyle(style, styleList[style])
        }
        viewBinding.llStyleTitle.visibility = if (styleList.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.llStyle.visibility = if (styleList.isEmpty()) View.GONE else View.VISIBLE
        // Reset returns to the first style and, when any sounds exist, to the first sound.
        viewBinding.ivReset.setOnClick {
            selectStyle(0, styleList[0])
            if (soundList.isNotEmpty()) {
                selectSound(soundList[0])
            }
        }
    }

    /**
     * Stays true until the first selectStyle call completes, so that call can keep the colours
     * stored in the config.
     */
    private var isInit = true
    private fun selectStyle(index: Int, rule: WidgetRule?) {
        try {
            // A VIP style chosen by a non-VIP user opens the VIP intro and falls back to style 0.
            // The return skips the event for the rejected index.
            if (rule?.is_vip == 1 && !VipManager.isVip()) {
                AppServices.getInstance().featureProvider.openVipIntroUI(this)
                selectStyle(0, styleList[0])
                return
            }
            val style = GsonUtils.fromJson(rule?.content, WoodFishStyle::class.java)
            // Only the child at index is marked selected, and every other thumbnail is unmarked.
            for (i in 0 until viewBinding.llStyle.childCount) {
                viewBinding.llStyle.getChildAt(i).isSelected = i == index
            }
            viewBinding.etTips.clearFocus()
            viewBinding.tvName.clearFocus()
            loadIcon(viewBinding.ivIcon, style.icon)
            // On the first call, a stored bgColor other than -2 is kept, or defaultBg is used when
            // it is null. In every other case, the style's colour is parsed, stored and drawn. For
            // example, a first call with bgColor -2 takes the style's colour.
            if (isInit && currentConfig?.bgColor != -2) {
                viewBinding.ivBg.setImageBitmap(bgBitmap.createRoundBitmap(currentConfig?.bgColor ?: defaultBg, DensityUtil.dip2px(22f)))
            } else {
                currentConfig?.bgColor = Color.parseColor(style.bgColor)
                viewBinding.ivBg.setImageBitmap(bgBitmap.createRoundBitmap(Color.parseColor(style.bgColor), DensityUtil.dip2px(22f)))
            }
            // The same rule applies to text colour. When the first call finds textColor null, the
            // style's colour is shown but not written into the config.
            if (isInit && currentConfig?.textColor != -2) {
                viewBinding.tvTips.setTextColor(currentConfig?.textColor ?: Color.parseColor(style.textColor))
                viewBinding.tvCount.setTextColor(currentConfig?.textColor ?: Color.parseColor(style.textColor))
            } else {
                currentConfig?.textColor = Color.parseColor(style.textColor)
                viewBinding.tvTips.setTextColor(Color.parseColor(style.textColor))
                viewBinding.tvCount.setTextColor(Color.parseColor(style.textColor))
            }

            // The chosen style index and icon are stored, and both colour adapters are synced to
            // the resulting colours.
            currentConfig?.style = index
            currentConfig?.icon = style.icon
            colorAdapter.setCurrentColor(currentConfig?.textColor ?: -2)
            bgColorAdapter.setCurrentColor(currentConfig?.bgColor  ?: -2)
            count = 0
            isInit = false
        } catch (e: Exception) {
            LogUtil.error("", e.message, e)
        }
        // The event carries the id of styleList[index].
        if (from == 1) {
            uploadEvent("V570_widgetDetails_edit", currentType + "_样式_${styleList[index].id}")
        } else {
            uploadEvent("V570_widgetDetails_desktop_edit", currentType + "_样式_${styleList[index].id}")
        }
    }

    private val soundList = mutableListOf<WidgetRule>()
    private fun setWoodFishSound(config: WidgetConfig) {
        soundList.clear()
        // Only "ys" rules become sounds, and a non-empty list restarts the download chain at index
        // 0.
        config.rules?.forEach {
            if (it.rule_sign == "ys")
                soundList.add(it)
        }
        if(soundList.isNotEmpty()) {
            soundIndex = 0
            downloadFile()
        }
    }

    /**
     * Sound items are spaced 5dp apart.
     */
    private val itemDecoration = LinearDecoration().setSizeDp(5f)
    private val soundAdapter: WidgetStyleAdapter by lazy {
        // Taps on a sound item go through selectSound, including its VIP check.
        WidgetStyleAdapter("gj_dzmy") { widgetRule ->
            selectSound(widgetRule)
        }
    }

    /**
     * The position in soundList of the next sound to fetch. addSoundView advances it.
     */
    private var soundIndex = 0
    private fun downloadFile() {
        // Once every sound is processed, the sound matching currentConfig.sound is selected, or
        // the first when none matches. For example, ids [3, 5, 8] with a stored sound of 5 select
        // index 1.
        if (soundIndex >= soundList.size) {
            var selectIndex = 0
            soundList.forEachIndexed { index, rule ->
                if (rule.id == currentConfig?.sound) {
                    selectIndex = index
                }
            }
            selectSound(soundList[selectIndex])
            return
        }
        val rule = soundList[soundIndex]
        // When the content does not parse, the method returns without advancing, so later sounds
        // are not loaded and no sound is selected.
        val style = GsonUtils.fromJson(rule.content, WidgetStyle::class.java) ?: return
        val soundFile = WidgetSoundCache.getSoundFile(this, rule.id)
        // A sound file already in the cache is added without a network request.
        if (soundFile.exists()) {
            addSoundView(soundFile, rule)
            return
        }
        // The file downloads into the cache path. Only onSuccess is overridden here, so only a
        // successful download continues the chain.
        val httpRequest = HttpRequest.Builder(style.url).build()
        DownloadManager.getInstance(this)
            .downloadFile(httpRequest, soundFile.absoluteFile, object : BaseHttpCallback(this) {
                override fun onSuccess(result: String) {
                    addSoundView(soundFile, rule)
                }
            })
    }

    fun selectSound(widgetRule: WidgetRule) {
        // A VIP sound for a non-VIP user opens the VIP intro and leaves the current selection
        // unchanged.
        if (widgetRule.is_vip == 1 && !VipManager.isVip()) {
            AppServices.getInstance().featureProvider.openVipIntroUI(this)
            return
        }
        // The id is written both to the adapter highlight and to the config that saveWidget
        // stores.
        soundAdapter.currentSelect = widgetRule.id
        viewBinding.etTips.clearFocus()
        viewBinding.tvName.clearFocus()
        currentConfig?.sound = widgetRule.id
        if (from == 1) {
            uploadEvent("V570_widgetDetails_edit", currentType + "_音色_${widgetRule.id}")
        } else {
            uploadEvent("V570_widgetDetails_desktop_edit", currentType + "_音色_${widgetRule.id}")
        }
    }

    private fun addSoundView(soundFile: File, rule: WidgetRule) {
        // Records the path so that the icon tap can find the file through getSavedSoundPath.
        WidgetSoundCache.saveSoundPath(rule.id, soundFile.absolutePath)
        soundAdapter.addNotify(rule)
        // The sound section appears once the adapter holds any item.
        viewBinding.tvSound.visibility = if (soundAdapter.itemCount == 0) View.GONE else View.VISIBLE
        viewBinding.rvSound.visibility = if (soundAdapter.itemCount == 0) View.GONE else View.VISIBLE
        // Advancing the index and recursing adds the sounds in list order, one at a time.
        soundIndex++
        downloadFile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The detail result drives everything else: its rule_config is parsed as a JSON string
        // array of signs, and each sign requests a config.
        viewModel.loadWidgetDetail(currentType)
        viewModel.widgetDetail.observe(this) {
            var signs: ArrayList<String>? = null
            if (it?.rule_config != null) {
                signs = Gson().fromJson<ArrayList<String>>(
                    it.rule_config,
                    object : TypeToken<ArrayList<String>>() {}.rawType
                )
            }
            signs?.forEach { sign ->
                viewModel.loadWidgetConfig(sign)
            }
            // With no signs, no config load starts, so the loading dialog is dismissed here.
            if (signs == null || signs.isEmpty()) {
                dismissLoadingDialog()
            }
        }
        viewModel.widgetConfig.observe(this) {
            // Each config is routed by its sign, and unknown signs are ignored.
            when (it.sign) {
                "wzys" -> {
                    val colors = getColors(it.rules)
                    setTextColorAdapter(colors)
                }
                "mypf" -> {
                    setWoodFishStyle(it)
                }
                "bjys" -> {
                    val colors = getColors(it.rules)
                    setBgColorAdapter(colors)
                }
                "ys" -> {
                    setWoodFishSound(it)
                }
            }
        }

        // The loading dialog follows pullState and shows only while the state is LOADING.
        viewModel.pullState.observe(this) {
            if (it.state == LoadingState.LOADING) {
                displayLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    private fun getColors(rules: List<WidgetRule>?): MutableList<String> {
        val colors = ArrayList<String>()
        rules?.forEach {
            val content = it.content
            // Only non-blank strings that ColorUtils accepts are kept, in their original order.
            if (!content.isNullOrBlank() && ColorUtils.isValidColor(content)) {
                colors.add(content)
            }
        }
        return colors
    }

    override fun saveWidget(id: Int) {
        // Reuses the widget being edited or starts a new bean, and an id of -1 keeps the bean's
        // existing id.
        val widget = currentWidget ?: WidgetBean()
        if (id != -1) {
            widget.id = id
        }
        widget.size = 1
        // The stored icon is a capture of the live preview, so the preview must show the final
        // state first.
        widget.icon = PendingIntentHelper.captureView(viewBinding.rlPreview)
        widget.name = currentWidgetName
        widget.type = currentType
        widget.config = GsonUtils.toJson(currentConfig)
        // save returns the row id, and that id is linked both ways with currentWidgetId.
        currentId = WidgetDatabase.getInstance(this).save(widget)
        WidgetIdStore.saveWidgetGroupId(currentWidgetId, currentId)
        WidgetIdStore.addWidgetId(currentId, currentWidgetId)
        EventBus.getDefault().post(WidgetSaveEvent(widget.size))
        // The worker is started 1500 ms later with the id argument rather than currentId.
        Handler().postDelayed({
            AppServices.getInstance().widgetProvider.startWoodFishWorker(this, id, -1)
        }, 1500)
    }

    /**
     * Parsed from a style rule's content. img fills the thumbnail, icon fills the preview and is
     * saved, and the colour strings go to Color.parseColor.
     */
    data class WoodFishStyle(
        val icon: String?,
        val img: String?,
        val bgColor: String?,
        val textColor: String?
    )
}
