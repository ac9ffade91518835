/*
 * Shows a date-based page in a RecyclerView that mixes server-configured content blocks with
 * FeiXingData grids and Explain notes, each drawn by a binder nested in this activity. initBinding
 * builds the adapter and routes every item type to its binder. initViews reads the date, wires the
 * title bar and broadcasts, then asks FeiXingViewModel to load the data. The lazy pageConfig is
 * shared by the block adapter and ChartBinder, so image taps inside chart blocks get the same
 * preview handling as taps in ordinary blocks.
 */
package com.velviria.almanac.almanac.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.Explain
import com.velviria.almanac.almanac.databinding.AlmanacActivityFeixingBinding
import com.velviria.almanac.almanac.databinding.AlmanacFeixingItemFeixingBinding
import com.velviria.almanac.almanac.databinding.AlmanacFeixingItemFeixingVipBinding
import com.velviria.almanac.almanac.databinding.AlmanacFeixingItemPictureBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemFeixingAboutBinding
import com.velviria.almanac.almanac.vm.FeiXingViewModel
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.ActionContent
import com.velviria.almanac.base.bean.FeiXingData
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.base.block.BaseBinderBlockContentRatioImg
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.expansion.formatDate as format
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.setting.FeiXingMode
import com.velviria.almanac.utils.Utils
import com.velviria.almanac.util.res.ResourceUtils.getColor2
import com.velviria.almanac.util.res.ResourceUtils.getDimensionPixelSize2
import com.velviria.almanac.util.res.ResourceUtils.getIdId
import com.velviria.almanac.util.res.ResourceUtils.getStringArray4
import com.velviria.almanac.widget.JiuGongView
import util.dp2px
import services.AppServices
import app.json.JsonHolder
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import org.json.JSONObject
import java.util.Calendar

class FeiXingActivity : BindingBaseUI<AlmanacActivityFeixingBinding>() {

    private val viewModel: FeiXingViewModel by viewModels()

    internal val pageConfig by lazy {
        // Returning true consumes the click and returning false leaves it to the default handler.
        // Only items whose contentType is "model" and whose content parses to an ActionContent
        // with modulename "picture_preview" are consumed. A parse failure is swallowed and leaves
        // modulename null, so the click falls through to false.
        getDefaultPageConfig { blockBean, position, itemBean ->
            if (itemBean?.contentType == "model") {
                val content = itemBean.content
                var modulename: String? = null
                try {
                    val actionContent = Gson().fromJson<ActionContent>(content, object : TypeToken<ActionContent>() {}.type)
                    actionContent?.let {
                        modulename = it.modulename
                    }
                } catch (ignore: java.lang.Exception) {
                }

                if (modulename == "picture_preview") {
                    val ids = mutableListOf<String>()
                    // Every ad in the block adds one entry, with a null image becoming an empty
                    // string, so list indexes stay aligned with position. For example, tapping the
                    // second of three ads previews index 1 of three ids.
                    blockBean.adList?.forEach {
                        ids.add(it.img ?: "")
                    }
                    PreviewUI.start(this, null, ids, position)
                    return@getDefaultPageConfig true
                }
            }
            false
        }
    }

    override fun initBinding(binding: AlmanacActivityFeixingBinding) {
        binding.vm = viewModel
        // The third argument appends a ChartBinder to the list it is handed. The trailing lambda
        // picks a binder class for each block, and null means the adapter's default choice.
        val BaseMultiTypeAdapter = createBlockAdapter(this, RAdapter(), pageConfig, { _, item ->
            item.add(fun (): ChartBinder {
                return ChartBinder()
            }())
        }) { block ->
            // blocks whose extend json asks for the chart layout are shown by ChartBinder
            if (block.json == null) {
                block.json = JsonHolder()
            }
            val json = block.json
            var customizeLayout: String? = null
            if (json != null) {
                val extend = block.extend
                if (!TextUtils.isEmpty(extend)) {
                    try {
                        if (json.json == null) {
                            json.json = JSONObject(extend)
                        }
                        customizeLayout = json.json?.optString("customize_layout")
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
            // For example, an extend of {"customize_layout":"feixing_chart_image"} selects
            // ChartBinder, while any other value or a missing key yields null.
            if (customizeLayout == "feixing_chart_image") ChartBinder::class else null
        }

        //飞星数据
        (BaseMultiTypeAdapter as RAdapter)
            .register(FeiXingData::class)
            .to(FeiXingBinder(), VipBinder())
            .withKotlinClassLinker { _, feiXingData ->
                if (feiXingData.mode == FeiXingMode.IndependentMode) {
                    VipBinder::class
                } else {
                    FeiXingBinder::class
                }
            }
        //飞星说明
        BaseMultiTypeAdapter.register(Explain::class.java, AboutBinder())

        binding.adapter = BaseMultiTypeAdapter
    }

    private fun loadData() {
        viewModel.loadExplain()
        viewModel.loadPageData()
    }

    override fun initViews() {
        // The date comes from the "DATE" extra that start() writes, then falls back to "ext_data",
        // then to the current time in milliseconds.
        val longDate = intent.getLongExtra("DATE", intent.getLongExtra("ext_data", Calendar.getInstance().timeInMillis))

        viewBinding.titleBar.setLeftIconClick {
            finish()
        }

        viewBinding.titleBar.setTitleClick {
           viewModel.showDatePickerDialog(this)
        }

        viewBinding.titleBar.setRightMenuClick {
            AppServices.getInstance()?.getAccountProvider()?.openSettings(it.context)
        }

        viewBinding.titleBar.fullBinding.titleText.apply {
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.base_title_text_indicator, 0)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(Color.WHITE))
        }

        // The title is reformatted as year-month-day every time almanacData emits, including after
        // a date is picked from the title-click dialog.
        viewModel.almanacData.observe(this) {
            viewBinding.titleBar.setBarTitle(it.solar.format("yyyy年MM月dd日"))
        }

        // This runs after the observer is registered, so the title reflects the starting date.
        viewModel.onCalendarPicker(timestamp = longDate)

        // A pay broadcast reloads page data only when the pay module's name is "vip". A mode
        // broadcast is passed to onModeChange. A settings broadcast ignores both of its arguments
        // and just refreshes the items.
        BroadcastManager.apply {
            registerPayBroadcast(this@FeiXingActivity){
                if(it.getPayModule()?.getName() == "vip"){
                    viewModel.loadPageData()
                }
            }
            registerFeiXingModeBroadcast(this@FeiXingActivity) {
                viewModel.onModeChange(it)
            }
            registerFeiXingSettingBroadcast(this@FeiXingActivity) { _, _ ->
                viewModel.updateItems()
            }
        }

        // Loading starts only after the date and the broadcast receivers are set up.
        loadData()
    }

    /**
     * The grid's text views are resolved by resource name. itemFormat takes a cell index and a
     * slot, with 0 for year, 1 for month and 2 for day, so cell 4's month view is named
     * alc_card_feixing_item_4_1.
     */
    inner class FeiXingBinder : ViewBindingItemBinderV2<FeiXingData, AlmanacFeixingItemFeixingBinding>() {
        private val itemFormat = "alc_card_feixing_item_%d_%d"
        private val numberString by lazy {
            getStringArray4(R.array.alc_card_number_string)
        }
        private val desArray by lazy {
            getStringArray4(R.array.alc_data_feixing_desc)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(
            viewBinding: AlmanacFeixingItemFeixingBinding,
            data: FeiXingData,
            holder: RecyclerHolder
        ) {
            val context = Utils.getApp()
            val root = viewBinding.root

            // the 3x3 grid's text views are looked up by their resource names
            for (i in 0..6 step 3) {
                for (j in 0..2) {
                    val index = i + j

                    val yearId = String.format(itemFormat, index, 0)
                    val monthId = String.format(itemFormat, index, 1)
                    val dayId = String.format(itemFormat, index, 2)

                    val yearIdValue = getIdId(context, yearId)
                    val monthIdValue = getIdId(context, monthId)
                    val dayIdValue = getIdId(context, dayId)

                    val yearTv = root.findViewById<TextView>(yearIdValue)
                    val monthTv = root.findViewById<TextView>(monthIdValue)
                    val dayTv = root.findViewById<TextView>(dayIdValue)

                    // The day text is given a slightly larger size than the year and month texts.
                    yearTv.textSize = 12f
                    monthTv.textSize = 12f
                    dayTv.textSize = 13f
                    yearTv.text = data.jiuGongYear?.get(index).toString()
                    monthTv.text = data.jiuGongMonth?.get(index).toString()
                    // The day value selects an entry of numberString rather than being printed
                    // directly. For example, a value of 3 shows numberString[3], and a null list
                    // falls back to entry 0.
                    dayTv.text = numberString[data.jiuGongDay?.get(index)?:0]
                }
            }

            // The first three entries of ymdhIndex index desArray for the year, month and day
            // descriptions. This binder does not read the fourth entry.
            viewBinding.tvYear.text = desArray[data.ymdhIndex[0]]
            viewBinding.tvMonth.text = desArray[data.ymdhIndex[1]]
            viewBinding.tvDay.text = desArray[data.ymdhIndex[2]]
        }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacFeixingItemFeixingBinding {
            return AlmanacFeixingItemFeixingBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * Four JiuGongView grids, one each for year, month, day and hour, are styled once at
     * inflation, so each bind only has to push the data lists.
     */
    inner class VipBinder : ViewBindingItemBinderV2<FeiXingData, AlmanacFeixingItemFeixingVipBinding>() {

        /**
         * Every grid gets a 1dp border, 5dp corners, the sp15 text size and the same stroke color.
         */
        private fun styleGongView(gongView: JiuGongView) {
            val gongWidth = dp2px(1f)
            val gongRoundSize = dp2px(5f)
            val textSize = getDimensionPixelSize2(R.dimen.sp15)
            val strokeColor = getColor2(R.color.almanac_color_d2af8d)

            gongView.apply {
                setBorderSize(gongWidth)
                setRoundSize(gongRoundSize)
                setTextSize(textSize)
                setBorderColor(strokeColor)
            }
        }

        override fun onBindViewHolder(
            viewBinding: AlmanacFeixingItemFeixingVipBinding,
            data: FeiXingData,
            holder: RecyclerHolder
        ) {

            viewBinding.gongYear.setData(data.jiuGongYear)
            viewBinding.gongMonth.setData(data.jiuGongMonth)
            viewBinding.gongDay.setData(data.jiuGongDay)
            viewBinding.gongHour.setData(data.jiuGongHour)
        }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacFeixingItemFeixingVipBinding {
            val binding = AlmanacFeixingItemFeixingVipBinding.inflate(inflater, parent, false)

            styleGongView(binding.gongYear)
            styleGongView(binding.gongMonth)
            styleGongView(binding.gongDay)
            styleGongView(binding.gongHour)

            return binding
        }
    }

    /**
     * This binder is not inner because it needs nothing from the activity.
     */
    class AboutBinder : ViewBindingItemBinderV2<Explain, AlmanacItemFeixingAboutBinding>() {

        override fun onBindViewHolder(
            viewBinding: AlmanacItemFeixingAboutBinding,
            data: Explain,
            holder: RecyclerHolder
        ) {
            viewBinding.data = data
        }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacItemFeixingAboutBinding {
            val viewBinding = AlmanacItemFeixingAboutBinding.inflate(inflater, parent, false)

            // The more label appears only when originDisplayLines exceeds originRealLines. Its
            // selected state and its text follow the collapsed flag: "展示全部 >" is shown while
            // collapsed and "收起內容 >" while expanded.
            viewBinding.tvTags.setExpandableListener {
                    originDisplayLines: Int,
                    originRealLines: Int,
                    isCollapsed: Boolean ->

                viewBinding.tvMore.visibility = if (originDisplayLines > originRealLines) View.VISIBLE else View.GONE
                viewBinding.tvMore.isSelected = isCollapsed
                viewBinding.tvMore.text = if (isCollapsed) "展示全部 >" else "收起內容 >"
            }

            // A tap sets the collapsed state to the inverse of collapsedEnable, which toggles the
            // text between collapsed and expanded.
            viewBinding.tvMore.onClick {
                viewBinding.tvTags.setCollapsed(!viewBinding.tvTags.collapsedEnable)
            }

            return viewBinding
        }
    }

    /**
     * This binder is inner because it reaches pageConfig to forward child clicks.
     */
    inner class ChartBinder : ViewBindingItemBinderV2<AdBlockModel, AlmanacFeixingItemPictureBinding>() {

        override fun onBindViewHolder(
            viewBinding: AlmanacFeixingItemPictureBinding,
            data: AdBlockModel,
            holder: RecyclerHolder
        ) {
            // A recycled view already holds its LinearDecoration at index 0, so it is reused
            // rather than stacked again on every bind. Its spacing is then set from
            // blockVerticalMargin in dp.
            val decoration = if (viewBinding.rvImage.itemDecorationCount > 0) {
                viewBinding.rvImage.getItemDecorationAt(0) as LinearDecoration
            } else LinearDecoration().also {
                viewBinding.rvImage.addItemDecoration(it)
            }

            decoration.setSizeDp(data.blockVerticalMargin.toFloat())
            viewBinding.data = data

            // Child image clicks are forwarded to pageConfig with this block and the tapped
            // position, so the picture_preview handling applies to these images too.
            viewBinding.adapter?.setOnChildItemClick { position, itemViewModel ->
                pageConfig.clickListener?.onClick(data, position, itemViewModel as AdContentModel)
            }
        }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacFeixingItemPictureBinding {
            val viewBinding = AlmanacFeixingItemPictureBinding.inflate(inflater, parent, false)

            // Each inflated view gets its own child adapter, which renders AdContentModel entries
            // as ratio images.
            val childAdapter = BaseMultiTypeAdapter()
            childAdapter.register(AdContentModel::class.java, BaseBinderBlockContentRatioImg())

            viewBinding.adapter = childAdapter

            return viewBinding
        }
    }

    companion object {
        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
         * context such as an application or a service.
         */
        fun start(context: Context, date: Long) {
            val intent = Intent(context, FeiXingActivity::class.java)
            intent.putExtra("DATE", date)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
