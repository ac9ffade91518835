/*
 * Shows the details page for one solar term. The term id comes from the launch intent or, when
 * that is absent, is looked up from the almanac data for the given date. The view model is then
 * asked for term details, health data and block page data. A single RAdapter built on the default
 * block page config renders three bean types through the nested binders. The health binder keeps
 * its own inner adapter of clickable icons, and each tap goes back to the view model together with
 * this activity.
 */
package com.velviria.almanac.almanac.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isGone
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.SolarTermsCards
import com.velviria.almanac.almanac.bean.SolarTermsDetails
import com.velviria.almanac.almanac.bean.SolarTermsHealthCategory
import com.velviria.almanac.almanac.bean.SolarTermsHealthData
import com.velviria.almanac.almanac.databinding.AlmanacActivitySolarTermsDetailsBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemSolarTermsCardBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemSolarTermsDetailsBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemSolarTermsHealthBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemSolarTermsHealthChildBinding
import com.velviria.almanac.almanac.vm.TermsDetailsVm
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.expansion.getActivity
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.util.res.ResourceUtils
import app.calendar.CalendarUtils
import java.util.Calendar
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.RAdapter

class SolarTermsDetailsActivity : BindingBaseUI<AlmanacActivitySolarTermsDetailsBinding>() {

    companion object {
        /**
         * Puts the id, date and path under the extra keys that initBinding reads back. A context
         * that is not an Activity has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is added
         * in that case.
         */
        fun start(context: Context, id: String?, date: Long, path: String?) {
            val intent = Intent(context, SolarTermsDetailsActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("DATE", date)
            intent.putExtra("Path", path)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Term id derived from the date by bindJieQi. It stays null until that method runs, which only
     * happens when no id was passed in.
     */
    private var mapId: String? = null
    private val viewModel: TermsDetailsVm by viewModels()

    private val pageConfig: BCPageConfig by lazy {
        getDefaultPageConfig()
    }

    // 根据当前日期计算所在节气在 alc_jieqi_id 中的索引
    private fun bindJieQi(data: AlmanacData) {
        val solar = data.solar
        val jie = data.jieInMonth
        val qi = data.qiInMonth
        // The index depends on where solar falls relative to the month's two terms, jie and qi,
        // judged by the sign of getMillisDiffDays. Example for March (MONTH 2): a negative
        // difference against jie gives 2*2-1=3, a negative difference against qi gives jie's month
        // 2*2=4, and otherwise the result is 2*2+1=5.
        val index = if (CalendarUtils.getMillisDiffDays(
                solar,
                jie
            ) < 0
        ) {
            val item = solar[Calendar.MONTH] * 2 - 1
            // January (MONTH 0) gives -1, which wraps to the last index, 23, of the previous year.
            if (item == -1) {
                Lunar.getSolarTermCalendar(solar[Calendar.YEAR] - 1, 23)
                23
            } else {
                Lunar.getSolarTermCalendar(solar[Calendar.YEAR], item)
                item
            }
        } else if (CalendarUtils.getMillisDiffDays(
                solar,
                qi
            ) < 0
        ) {
            jie[Calendar.MONTH] * 2
        } else {
            val item = solar[Calendar.MONTH] * 2 + 1
            if (item == 24) {
                Lunar.getSolarTermCalendar(solar[Calendar.YEAR] + 1, 0)
            } else {
                Lunar.getSolarTermCalendar(solar[Calendar.YEAR], item)
            }
            item
        }
        // Across months 0 to 11 the three branches only yield indices 0 to 23, so the array needs
        // at least 24 entries.
        mapId = ResourceUtils.getStringArray(R.array.alc_jieqi_id)[index]
    }

    /**
     * Only assigned when loadData runs without an id. Because it is lateinit, reading it in any
     * other case throws.
     */
    private lateinit var mAlmanacData: AlmanacData

    private fun loadData(id: String?, date: Long, path: String? = null) {
        if (id == null) {
            val instance = Calendar.getInstance()
            instance.timeInMillis = date
            mAlmanacData = AlmanacDataManager.getAlmanacDataWithCache(getActivity(), instance, false)
            bindJieQi(mAlmanacData)
        }

        // The id from the intent is passed through when present. Otherwise the mapId computed from
        // the date is passed.
        viewModel.loadTermsDetails(id ?: mapId)
        // Health data and page data are requested whether or not an id was found, each time after
        // the details request.
        viewModel.loadHealthData(date, path)
        viewModel.loadPageData()
    }

    override fun initBinding(binding: AlmanacActivitySolarTermsDetailsBinding) {
        val id = intent.getStringExtra("ID")
        // Falls back to the current time when the extra is missing.
        val date = intent.getLongExtra("DATE", Calendar.getInstance().timeInMillis)
        val path = intent.getStringExtra("Path")

        binding.vm = viewModel

        // Cast back to RAdapter so the bean types below can be registered on it.
        val adapter = createBlockAdapter(this, RAdapter(), pageConfig) as RAdapter

        // Each bean class the view model emits is mapped to one binder here.
        adapter.register(SolarTermsDetails::class.java, SolarTermsDetailsBinder())
        adapter.register(SolarTermsCards::class.java, SolarTermsCardsBinder())
        adapter.register(SolarTermsHealthData::class.java, SolarTermsHealthDataBinder {
            viewModel.onHealthClick(this, it)
        })

        binding.adapter = adapter

        binding.itemDecoration = LinearDecoration().setBorder(0f, 15f, 0f, 15f).setSizeDp(10f)

        binding.titleBar.setLeftIconClick {
            onBackPressed()
        }
        binding.stateView.setOnRetryClickListener {
            // The retry call leaves out path, so loadHealthData receives null on a retry, while
            // the first load gets the path from the intent.
            loadData(id, date)
        }
        // Darkens the background image with a translucent black color filter.
        binding.ivPictureBg.setColorFilter(Color.parseColor("#33000000"))

        loadData(id, date, path)
    }

    private class SolarTermsDetailsBinder :
        ViewBindingItemBinderV2<SolarTermsDetails, AlmanacItemSolarTermsDetailsBinding>() {
        override fun onBindViewHolder(
            binding: AlmanacItemSolarTermsDetailsBinding,
            data: SolarTermsDetails,
            holder: RecyclerHolder
        ) {
            binding.data = data
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacItemSolarTermsDetailsBinding {
            return AlmanacItemSolarTermsDetailsBinding.inflate(inflater, parent, false)
        }
    }

    private class SolarTermsCardsBinder :
        ViewBindingItemBinderV2<SolarTermsCards, AlmanacItemSolarTermsCardBinding>() {
        override fun onBindViewHolder(
            binding: AlmanacItemSolarTermsCardBinding,
            data: SolarTermsCards,
            holder: RecyclerHolder
        ) {
            binding.tvTags.setChangeEnable(data.isChangeEnable())
            // When change is disabled, the more button is hidden outright. Otherwise its
            // visibility is left to updateMoreState.
            if (!data.isChangeEnable()) {
                binding.tvMore.isGone = true
            }
            binding.data = data
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacItemSolarTermsCardBinding {
            val binding = AlmanacItemSolarTermsCardBinding.inflate(inflater, parent, false)
            // Listeners are attached once per inflated binding rather than on every bind, because
            // the same views are later rebound to new data.
            binding.tvTags.setExpandableListener { lineCount, maxLine, isCollapsed ->
                updateMoreState(binding, lineCount, maxLine, isCollapsed)
            }
            binding.tvMore.onClick {
                // Toggles the collapsed state by inverting the current collapsedEnable value.
                binding.tvTags.setCollapsed(!binding.tvTags.collapsedEnable)
            }
            return binding
        }

        private fun updateMoreState(
            binding: AlmanacItemSolarTermsCardBinding,
            lineCount: Int,
            maxLine: Int,
            isCollapsed: Boolean
        ) {
            // The button is hidden when the text fits, for example 3 lines with maxLine 4. With 5
            // lines and maxLine 4 it is shown, labelled to expand while collapsed and to collapse
            // otherwise.
            binding.tvMore.isGone = lineCount <= maxLine
            binding.tvMore.isSelected = isCollapsed
            binding.tvMore.text = if (isCollapsed) "展示全部" else "收起内容"
        }
    }

    private class SolarTermsHealthDataBinder(private val onHealthClick: (SolarTermsHealthCategory) -> Unit) :
        ViewBindingItemBinderV2<SolarTermsHealthData, AlmanacItemSolarTermsHealthBinding>() {
        override fun onBindViewHolder(
            binding: AlmanacItemSolarTermsHealthBinding,
            data: SolarTermsHealthData,
            holder: RecyclerHolder
        ) {
            binding.data = data
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacItemSolarTermsHealthBinding {
            val binding = AlmanacItemSolarTermsHealthBinding.inflate(inflater, parent, false)
            // Each health row owns its own inner adapter, and the click callback is passed down to
            // the icon binder.
            val adapter = RAdapter()
            adapter.register(SolarTermsHealthCategory::class.java, SolarTermsHealthImageBinder(onHealthClick))
            binding.adapter = adapter
            return binding
        }
    }


    private class SolarTermsHealthImageBinder(val onHealthClick: (SolarTermsHealthCategory) -> Unit) :
        ViewBindingItemBinderV2<SolarTermsHealthCategory, AlmanacItemSolarTermsHealthChildBinding>() {
        override fun onBindViewHolder(
            binding: AlmanacItemSolarTermsHealthChildBinding,
            data: SolarTermsHealthCategory,
            holder: RecyclerHolder
        ) {
            // A null icon leaves the binding data null instead of loading a drawable.
            binding.data = data.icon?.let { ResourceUtils.getDrawable2(it) }
            // Set on every bind so that a rebound view reports the category it currently shows.
            binding.root.onClick {
                onHealthClick(data)
            }
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacItemSolarTermsHealthChildBinding {
            return AlmanacItemSolarTermsHealthChildBinding.inflate(inflater, parent, false)
        }
    }

}
