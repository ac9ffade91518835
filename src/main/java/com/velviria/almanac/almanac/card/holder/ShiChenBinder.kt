/*
 * Binds the almanac card's shichen section: a twelve-column grid of shichen with the current one
 * highlighted, detail labels for that shichen and the day's four direction values, the current
 * temperature and an optional folklore grid. onCreateViewHolder wires listeners that do not depend
 * on the item, while onBindViewHolder fills the text and rewires the listeners that capture the
 * bound AlmanacData. Most label taps record an event and then trigger the card root's own click,
 * so they share one destination. ShiChenAdapter keeps the selected index; onBindViewHolder must
 * set it before reading the selected entry.
 */
package com.velviria.almanac.almanac.card.holder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.push.ModuleRouter
import app.push.VipHelper
import app.router.WeatherService
import app.urls.EventTracker
import com.drakeet.multitype.ItemViewBinder
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacItemCardShichenBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCardShichenChildBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCardShichenFolkloreBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.ShiChen
import com.velviria.almanac.base.bean.folklore.Folklore
import com.velviria.almanac.base.bean.folklore.FolkloreData
import com.velviria.almanac.base.enum_.Module
import com.velviria.almanac.bus.divider.GridDecoration
import com.velviria.almanac.expansion.SpannableTextUtils
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick as setClickAction
import com.velviria.almanac.expansion.getShiChenList
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData
import net.sydalor.WeatherError
import callback.WeatherCallback2
import model.ratio.Ratio as SortableItem
import java.util.Calendar

/**
 * One binder instance serves every holder of this card type, so any per-card data has to live in
 * Item or in the binding, not in binder fields.
 */
class ShiChenBinder : ItemViewBinder<ShiChenBinder.Item, RecyclerHolder>() {

    private var lastBindTime = 0L

    /**
     * When data is null, binding falls back to today's almanac data. shiChenList is filled on
     * first bind and cached on the item, so later binds of the same item reuse it. itemSort is
     * passed to SortableItem and defaults to 2f.
     */
    data class Item(
        val data: AlmanacData? = null,
        var shiChenList: List<ShiChen>? = null,
        var folkloreData: FolkloreData? = null,
        private val itemSort: Float = 2f
    ) : SortableItem(itemSort)


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        (AlmanacItemCardShichenBinding.inflate(inflater, parent, false)).apply {

            // Twelve columns let up to twelve shichen entries share one row.
            rvShiChen.layoutManager = GridLayoutManager(parent.context, 12)
            // Turning off nested scrolling stops the inner grid from taking scroll gestures away
            // from the outer list.
            rvShiChen.isNestedScrollingEnabled = false
            rvShiChen.adapter = ShiChenAdapter()

            // The listener's return value decides whether the grid consumes the touch, so the
            // root's handling takes the place of the grid's.
            rvShiChen.setOnTouchListener { view, event ->
                return@setOnTouchListener onShiChenTouch(this, view, event)
            }
            // The listeners set here need no item data, so they are wired once per holder rather
            // than on every bind.
            rvShiChen.setOnClickListener {
                onShiChenListClick(this, it)
            }
            tvMore.setOnClickListener {
                onMoreShiChenClick(this, it)
            }
            labelYiJi.setOnClickListener {
                onYiJiLabelClick(this, it)
            }
            labelWeather.setOnClickListener {
                onWeatherLabelClick(this, it)
            }
            labelAnimal.setOnClickListener {
                onAnimalLabelClick(this, it)
            }
            labelOrgan.setOnClickListener {
                onOrganLabelClick(this, it)
            }
            tvMoreShiChen.setOnClickListener {
                onUnlockMoreClick(this, it)
            }
            // The folklore grid has two columns, spaced by a 12 by 8 dp decoration.
            rvFolklore.layoutManager = GridLayoutManager(root.context, 2)
            rvFolklore.addItemDecoration(GridDecoration().setSizeDp(12f, 8f))
            rvFolklore.adapter = FolkloreAdapter()
            return RecyclerHolder(this)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerHolder) {
        super.onViewAttachedToWindow(holder)
        lastBindTime = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Called again on every rebind, so everything that depends on the item, including the
     * listeners that capture data, is set again here.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, item: Item) {
        // 1. 解析传入的数据
        val data = item.data ?: AlmanacDataManager.getAlmanacData(holder.context, Calendar.getInstance())
        // The list is derived only when the item has none, then stored on the item so recycling
        // does not derive it again.
        if (item.shiChenList == null) {
            item.shiChenList = data.getShiChenList(holder.context)
        }
        (holder.binding as AlmanacItemCardShichenBinding).apply {

            // 2. 根据当前时间，设置选中的时辰
            val nowhour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            // The lunar time index for the current hour becomes the selected position; a result of
            // 12 is folded to 0, so 12 gives 0 while 5 stays 5.
            val nowShich = Lunar.getLunarTime(nowhour).let { if (it == 12) 0 else it }
            val shiChenAdapter = rvShiChen.adapter as ShiChenAdapter
            // The index is set before the list is replaced, and getSelectedItem runs afterwards,
            // so it reads from the new list at the current shichen.
            shiChenAdapter.apply {
                setSelectedIndex(nowShich)
                resetNotify(item.shiChenList)
            }
            val shiChen = shiChenAdapter.getSelectedItem()
            // Each detail label shows a field of the selected shichen, while the four direction
            // labels below come from the day's data instead.
            tvCurrentTime.text = root.context.getString(R.string.alc_shichen_label_shichen, shiChen.name)
            tvTimeInterval.text = shiChen.time
            tvLabelYiJi.text = shiChen.jixiong
            tvLabelAnimal.text = shiChen.animal
            tvLabelOrgan.text = shiChen.organ
            tvLabelXi.text = data.xishenfwStr
            tvLabelCai.text = data.caishenfwStr
            tvLabelSheng.text = data.shengmenfwStr
            tvLabelGui.text = data.guishenfwStr

            // 3. 天气
            loadWeather(holder, root.context)

            // The root's click target is also what trackClick reaches through callOnClick, so the
            // grid and most labels end up opening the AuspiciousTime module.
            root.setClickAction {
                ModuleRouter.openByModule(it.context, Module.AuspiciousTime)
            }

            // Each of these listeners captures the current data, which is why they are rewired on
            // every bind.
            labelXi.setOnClickListener {
                onXiLabelClick(this, data, it)
            }
            labelCai.setOnClickListener {
                onCaiLabelClick(this, data, it)
            }
            labelSheng.setOnClickListener {
                onShengLabelClick(this, data, it)
            }
            labelGui.setOnClickListener {
                onGuiLabelClick(this, data, it)
            }
            tvMoreLuoPan.setOnClickListener {
                onMoreLuoPanClick(this, data, it)
            }
            // 俗忌
            blockFolklore.isVisible = item.folkloreData != null
            (rvFolklore.adapter as? FolkloreAdapter)?.apply {
                // The folklore entries are picked for the same shichen index that is highlighted
                // above.
                resetNotify(item.folkloreData?.getFolkloreList(nowShich))
            }
        }
    }

    /**
     * Only the first saved city is queried; when the list is null or empty, no request is made and
     * the label keeps its earlier text.
     */
    private fun loadWeather(holder: RecyclerHolder, context: Context) {
        val cityList = WeatherService.getCityList(context)
        if (!cityList.isNullOrEmpty()) {
            WeatherService.fetchWeather(cityList[0].city, "黄历", WeatherCallback(holder))
        }
    }

    /**
     * Holds the holder it was created with and writes into that holder's binding when the result
     * arrives.
     */
    class WeatherCallback(private val holder: RecyclerHolder) : WeatherCallback2 {

        override fun onFailure(error: WeatherError) {

        }

        override fun onSuccess(data: WeatherNowData.Results?) {
            (holder.binding as AlmanacItemCardShichenBinding).apply {
                val temperature = data?.now?.temperature
                // The text falls back to "-" when the result, its now block or the temperature is
                // missing, and ℃ is appended either way, so "23" shows as "23℃" and a missing
                // value shows as "-℃".
                tvLabelWeather.text = if (data == null || data.now == null || temperature == null) {
                    "-"
                } else {
                    temperature
                }
                tvLabelWeather.append("℃")
            }
        }
    }

    companion object {

        /**
         * All five direction handlers call this, and the page opened depends only on data.solar.
         */
        private fun openSolarPage(binding: AlmanacItemCardShichenBinding, data: AlmanacData, label: String) {
            val context = binding.root.context
            VipHelper.openAlmanacDate(context, data.solar)
        }

        private fun onXiLabelClick(binding: AlmanacItemCardShichenBinding, data: AlmanacData, view: View) {
            openSolarPage(binding, data, "喜位")
        }

        private fun onCaiLabelClick(binding: AlmanacItemCardShichenBinding, data: AlmanacData, view: View) {
            openSolarPage(binding, data, "财位")
        }

        private fun onShengLabelClick(binding: AlmanacItemCardShichenBinding, data: AlmanacData, view: View) {
            openSolarPage(binding, data, "生位")
        }

        private fun onGuiLabelClick(binding: AlmanacItemCardShichenBinding, data: AlmanacData, view: View) {
            openSolarPage(binding, data, "贵位")
        }

        private fun onMoreLuoPanClick(binding: AlmanacItemCardShichenBinding, data: AlmanacData, view: View) {
            openSolarPage(binding, data, "更多罗盘")
        }

        /**
         * The event name is the fixed prefix followed by s, and s is passed again as the event
         * value. After logging, the view's click listener runs; every caller below passes
         * binding.root.
         */
        private fun trackClick(binding: AlmanacItemCardShichenBinding, s: String, view: View) {
            val context = binding.root.context
            EventTracker.trackEvent(context, "V543_huangli_everyhour_$s", s)
            view.callOnClick()
        }

        // Touches on the list are forwarded to the card itself
        private fun onShiChenTouch(binding: AlmanacItemCardShichenBinding, view: View, event: MotionEvent): Boolean {
            // The grid returns whatever the root's touch handling reports, so the card's pressed
            // state and click follow taps made on the grid.
            return binding.root.onTouchEvent(event)
        }

        private fun onShiChenListClick(binding: AlmanacItemCardShichenBinding, view: View) {
            trackClick(binding, "时辰列", binding.root)
        }

        private fun onMoreShiChenClick(binding: AlmanacItemCardShichenBinding, view: View) {
            trackClick(binding, "更多时辰宜忌", binding.root)
        }

        private fun onYiJiLabelClick(binding: AlmanacItemCardShichenBinding, view: View) {
            trackClick(binding, "时辰宜忌", binding.root)
        }

        private fun onWeatherLabelClick(binding: AlmanacItemCardShichenBinding, view: View) {
            trackClick(binding, "当前温度", binding.root)
        }

        private fun onAnimalLabelClick(binding: AlmanacItemCardShichenBinding, view: View) {
            trackClick(binding, "时辰相冲", binding.root)
        }

        private fun onOrganLabelClick(binding: AlmanacItemCardShichenBinding, view: View) {
            trackClick(binding, "当前器官", binding.root)
        }

        private fun onUnlockMoreClick(binding: AlmanacItemCardShichenBinding, view: View) {
            trackClick(binding, "解锁更多时辰宜忌", binding.root)
        }
    }

    /**
     * Selection is a single index into the current list, starting at 0.
     */
    private inner class ShiChenAdapter : BaseBindingAdapter<ShiChen, AlmanacItemCardShichenChildBinding>() {

        private var selectedIndex = 0

        /**
         * Reads the entry at selectedIndex from the list currently held.
         */
        fun getSelectedItem() = getItem(selectedIndex) as ShiChen

        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return AlmanacItemCardShichenChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlmanacItemCardShichenChildBinding, data: ShiChen) {
            binding.tvShiChen.text = data.name
            binding.tvLuck.text = data.jixiong

            // Rows are recycled, so the name color and the background are reset before styling;
            // otherwise a row that was once selected would keep the highlight.
            binding.tvShiChen.setTextColor(Color.parseColor("#1B1E27"))
            binding.shiChenLabel.background = null

            // Exactly one row, the one whose adapter position matches selectedIndex, gets the
            // highlight style, which replaces the luck coloring.
            if (selectedIndex == holder.bindingAdapterPosition) {
                binding.tvShiChen.setTextColor(Color.parseColor("#C69B70"))
                binding.tvLuck.setTextColor(Color.parseColor("#C69B70"))
                binding.shiChenLabel.setBackgroundResource(R.mipmap.almanac_card_shichen_bg)

            } else {
                // jixiongIndex 1 gets its own luck color, while 2 and every other value share one
                // color.
                when (data.jixiongIndex) {
                    1 -> {
                        binding.tvLuck.setTextColor(Color.parseColor("#E04F4C"))

                    }
                    2 -> {
                        binding.tvLuck.setTextColor(Color.parseColor("#01832B"))
                    }
                    else -> {
                        binding.tvLuck.setTextColor(Color.parseColor("#01832B"))
                    }
                }

            }
        }

        /**
         * Every row is rebound so the old highlight is cleared and the new one drawn.
         */
        fun setSelectedIndex(index: Int) {
            selectedIndex = index
            notifyDataSetChanged()
        }
    }

    inner class FolkloreAdapter : BaseBindingAdapter<Folklore, AlmanacItemCardShichenFolkloreBinding>() {

        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return AlmanacItemCardShichenFolkloreBinding.inflate(parent.layoutInflater, parent, false)
        }

        /**
         * The row shows the module name with a full-width colon, then the content appended in a
         * grey span. Tapping a row opens the same AuspiciousTime module as the card.
         */
        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlmanacItemCardShichenFolkloreBinding, data: Folklore) {
            binding.tvFolklore.text = "${data.module}："
            SpannableTextUtils.addColoredText(binding.tvFolklore, data.content, Color.parseColor("#666666"))
            binding.root.setClickAction {
                ModuleRouter.openByModule(it.context, Module.AuspiciousTime)
            }
        }
    }
}
