/*
 * Builds a date-picking search screen in which a two-tab row switches between yi and ji filtering,
 * a swipeable grid shows type chips, and further lists show groups, holidays and saved records. A
 * search button opens a result child fragment. The view model comes from the activity, so
 * selection state lives there and outlives this fragment's views. The binders only read that state
 * through isPicker and report taps through onPickerClick, and after a tap each picker rebinds its
 * whole adapter so the old highlight clears. initBinding wires the adapters and the page
 * indicator, and initViews adds the tabs, observers and click handlers.
 */
package com.velviria.almanac.almanac.zeri.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriGroupBinding
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriHolidayBinding
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriRecordsBinding
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriTypeBinding
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriViewpagerBinding
import com.velviria.almanac.almanac.databinding.AlmanacFragmentZeriHighBinding
import com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo
import com.velviria.almanac.almanac.zeri.vm.DayType
import com.velviria.almanac.almanac.zeri.vm.ZeRiHighVm
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.isSameLabel
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType
import com.velviria.almanac.system.StartActivityLauncher
import app.push.VipHelper

class ZeRiHighFragment : BaseBindingFragment<AlmanacFragmentZeriHighBinding>() {
    
    /**
     * Scoped to the host activity, so other fragments in the same activity get this same instance
     * and its selections.
     */
    private val highZeRiVm by activityViewModels<ZeRiHighVm>()
    /**
     * Resolved on first use. Only index 13 is read, and it decides whether the marriage block is
     * shown.
     */
    private val yijiLabels by lazy {
        ToastUtils.getStringArray(R.array.almanac_yiji_list)
    }
    /**
     * Created on first access. The init block touches it during onCreate so that it already exists
     * before showRecordPicker receives it.
     */
    private val recordLauncher by lazy {
        StartActivityLauncher(this)
    }
    
    /**
     * Reuses an instance already registered under the tag, or creates one, then places it in
     * resultParent. commitNow makes it attached before this returns, and AllowingStateLoss avoids
     * an exception when this runs after state has been saved.
     */
    private fun attachFragment() {
        val fragment = childFragmentManager.findFragmentByTag(ZeRiHighResultFragment::class.simpleName)
                ?: ZeRiHighResultFragment()
        childFragmentManager.beginTransaction().replace(
            R.id.resultParent,
            fragment,
            ZeRiHighResultFragment::class.simpleName
        ).commitNowAllowingStateLoss()
    }
    
    override fun initViews() {
        // The listener is registered before any tab is added, so the automatic selection of the
        // first added tab also fires onTabSelected. That first call sets blockFilters and the view
        // model's yi/ji state.
        viewBinding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab?) {
            }
            
            override fun onTabSelected(tab: Tab) {
                // Position 0 is the yi tab and 1 is the ji tab, following the label order in the
                // list below. Filters are only visible on the yi tab.
                viewBinding.blockFilters.isVisible = tab.position == 0
                highZeRiVm.onYiJiTabChange(tab.position == 0)
            }
            
            override fun onTabUnselected(tab: Tab?) {
                
            }
        })
        listOf(
            ToastUtils.getString(R.string.almanac_zeri_title_yi),
            ToastUtils.getString(R.string.almanac_zeri_title_ji)
        ).forEach {
            val tab = viewBinding.tabLayout.newTab()
            tab.text = it
            viewBinding.tabLayout.addTab(tab)
        }
        (viewBinding.viewpager.children.firstOrNull { it is RecyclerView } as RecyclerView?)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.setItemViewCacheSize(Short.MAX_VALUE.toInt())
        }
        viewBinding.viewpager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Rebinds the page just shown so its chips reflect any selection changed while it
                // was off screen.
                viewBinding.viewpager.adapter?.notifyItemChanged(position)
            }
        })
        // Holiday labels wrap onto new lines, with leftover space spread between them.
        viewBinding.rvHolidayOptions.layoutManager = FlexboxLayoutManager(context).apply {
            justifyContent = JustifyContent.SPACE_BETWEEN
        }
        // Search opens results only when a type is chosen and its yi/ji kind matches the selected
        // tab. For example, a type with isYi false needs tab 1; on tab 0 the check fails and the
        // toast shows. A null type also reaches the toast.
        viewBinding.btnSearch.onClick {
            highZeRiVm.zeriTypeObserver.value?.let { type ->
                val ji = !type.isYi
                if (viewBinding.tabLayout.selectedTabPosition == if (ji) 1 else 0) {
                    attachFragment()
                    return@onClick
                }
            }
            ToastUtils.showToast("请选择择日类型")
        }
        viewBinding.blockVip.onClick { VipHelper.openVipIntro(it.context) }
        // The marriage block is shown when either the selected type's name or its shownName
        // matches label 13. A null type hides the block.
        highZeRiVm.zeriTypeObserver.observe(this) {
            val shown =
                yijiLabels[13].isSameLabel(it?.name) || yijiLabels[13].isSameLabel(it?.shownName)
            viewBinding.blockMarry.isVisible = shown
        }
        // The view model receives true for the male calendar here and false for the female one
        // below.
        highZeRiVm.maleCalendar.observe(this) {
            viewBinding.tvMaleBirthday.text = it.formatDate("yyyy年MM月dd日")
            viewBinding.tvMaleBaZi.text = highZeRiVm.getBaZiText(it, true)
        }
        highZeRiVm.femaleCalendar.observe(this) {
            viewBinding.tvFemaleBirthday.text = it.formatDate("yyyy年MM月dd日")
            viewBinding.tvFemaleBaZi.text = highZeRiVm.getBaZiText(it, false)
        }
    }
    
    /**
     * Returns true when a result fragment was found and removed, so the back press is consumed.
     * Returns false so the caller handles back itself.
     */
    fun onBackPressed(): Boolean {
        val fragment =
            childFragmentManager.findFragmentByTag(ZeRiHighResultFragment::class.simpleName)
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            return true
        }
        return false
    }
    
    override fun initBinding(binding: AlmanacFragmentZeriHighBinding) {
        viewBinding.groupAdapter = BaseMultiTypeAdapter().apply {
            register(ZeriTabInfo::class.java, highZeRiVm.groupBinder)
        }
        val zeriTypeAdapter = BaseMultiTypeAdapter().apply {
            // The cast is unchecked, because List's class carries no element type. Each registered
            // item is one page's whole list of types.
            register(List::class.java as Class<List<ZeriType>>, highZeRiVm.zeriTypeBinder)
        }
        // The same adapter instance is exposed to the layout and driven by the ViewPager, with one
        // page per registered list.
        viewBinding.zeriAdapter = zeriTypeAdapter
        viewBinding.viewpager.adapter = zeriTypeAdapter
        // Each page gets a dot icon. Clicks on the dots are turned off, so pages change only by
        // swiping.
        TabLayoutMediator(
            viewBinding.tabIndicator,
            viewBinding.viewpager
        ) { tab: Tab, position: Int ->
            tab.setIcon(R.drawable.almanac_zeri_indicator_dot)
            val tabView = tab.view
            tabView.isClickable = false
        }.attach()
        viewBinding.holidayAdapter = BaseMultiTypeAdapter().apply {
            register(DayType::class.java, highZeRiVm.holidayBinder)
        }
        // RecordModel items show saved records. String items show the add entry, which opens the
        // record picker through recordLauncher.
        viewBinding.recordsAdapter = BaseMultiTypeAdapter().apply {
            register(RecordModel::class.java, ZeRiRecordBinder())
            register(String::class.java, ZeRiRecordAddBinder {
                highZeRiVm.showRecordPicker(recordLauncher)
            })
        }
        viewBinding.vm = highZeRiVm
    }
    
    /**
     * Draws one type chip, using yi or ji background and text colours chosen by data.isYi.
     * Selection state is read from isPicker.
     */
    private class ZeRiTypeBinder(
        private val isPicker: (ZeriType) -> Boolean,
        private val onPickerClick: (ZeriType) -> Unit
    ) : ViewBindingItemBinderV2<ZeriType, AlmanacBinderZeriTypeBinding>() {
        
        override fun onBindViewHolder(
            binding: AlmanacBinderZeriTypeBinding,
            data: ZeriType,
            holder: RecyclerHolder
        ) {
            if (data.isYi) {
                binding.tvLabel.setBackgroundResource(R.drawable.almanac_zeri_type_bg_yi)
                binding.tvLabel.setTextColor(ToastUtils.getColor(R.drawable.base_color_e04f4c_ffffff))
            } else {
                binding.tvLabel.setBackgroundResource(R.drawable.almanac_zeri_type_bg_ji)
                binding.tvLabel.setTextColor(ToastUtils.getColor(R.drawable.base_color_01832b_ffffff))
            }
            binding.tvLabel.isSelected = isPicker(data)
            binding.tvLabel.text = data.name
            // Taps on the chip that is already selected are ignored. Otherwise the choice is
            // reported and every row is rebound, so the previously selected chip is redrawn
            // unselected.
            binding.tvLabel.onClick {
                if (!it.isSelected) {
                    onPickerClick(data)
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
        }
        
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderZeriTypeBinding {
            return AlmanacBinderZeriTypeBinding.inflate(inflater, parent, false)
        }
    }
    
    /**
     * Binds one pager page. The inner adapter is built once per inflated page, and binding only
     * swaps in the page's list.
     */
    class ZeRiTypeListBinder(
        private val isPicker: (ZeriType) -> Boolean,
        private val onPickerClick: (ZeriType) -> Unit
    ) : ViewBindingItemBinderV2<List<ZeriType>, AlmanacBinderZeriViewpagerBinding>() {
        
        override fun onBindViewHolder(
            binding: AlmanacBinderZeriViewpagerBinding,
            data: List<ZeriType>,
            holder: RecyclerHolder
        ) {
            binding.itemList = data
            // Refreshes only as many rows as the new list holds. The adapter is nullable, so
            // nothing happens if it is missing.
            binding.adapter?.notifyItemRangeChanged(0, data.size)
        }
        
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderZeriViewpagerBinding {
            val binding = AlmanacBinderZeriViewpagerBinding.inflate(inflater, parent, false)
            binding.adapter = BaseMultiTypeAdapter().apply {
                register(ZeriType::class.java, ZeRiTypeBinder(isPicker, onPickerClick))
            }
            return binding
        }
    }
    
    /**
     * Draws one group label. It follows the same pattern as the type chip: read selection, ignore
     * taps on the selected item, and rebind all rows after a change.
     */
    class ZeRiGroupBinder(
        private val isPicker: (ZeriTabInfo) -> Boolean,
        private val onPickerClick: (ZeriTabInfo) -> Unit
    ) : ViewBindingItemBinderV2<ZeriTabInfo, AlmanacBinderZeriGroupBinding>() {
        
        override fun onBindViewHolder(
            binding: AlmanacBinderZeriGroupBinding,
            data: ZeriTabInfo,
            holder: RecyclerHolder
        ) {
            binding.tvLabel.isSelected = isPicker(data)
            binding.tvLabel.text = data.name
            binding.tvLabel.onClick {
                if (binding.tvLabel.isSelected.not()) {
                    onPickerClick(data)
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
        }
        
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderZeriGroupBinding {
            return AlmanacBinderZeriGroupBinding.inflate(inflater, parent, false)
        }
    }
    
    /**
     * Draws one holiday label. Unlike the type and group binders, a tap on an already selected
     * label is still reported to onPickerClick, and all rows are rebound afterwards.
     */
    class ZeRiHolidayBinder(
        private val isPicker: (DayType) -> Boolean,
        private val onPickerClick: (DayType) -> Unit
    ) : ViewBindingItemBinderV2<DayType, AlmanacBinderZeriHolidayBinding>() {
        
        override fun onBindViewHolder(
            binding: AlmanacBinderZeriHolidayBinding,
            data: DayType,
            holder: RecyclerHolder
        ) {
            binding.tvLabel.isSelected = isPicker(data)
            binding.tvLabel.text = data.label
            binding.tvLabel.onClick {
                onPickerClick(data)
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
        
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderZeriHolidayBinding {
            return AlmanacBinderZeriHolidayBinding.inflate(inflater, parent, false)
        }
    }
    
    /**
     * Shows a saved record's name, with a male or female avatar chosen by isMale.
     */
    inner class ZeRiRecordBinder : ViewBindingItemBinderV2<RecordModel, AlmanacBinderZeriRecordsBinding>() {
        override fun onBindViewHolder(
            binding: AlmanacBinderZeriRecordsBinding,
            data: RecordModel,
            holder: RecyclerHolder
        ) {
            binding.tvName.text = data.getName()
            if (data.isMale()) {
                binding.ivAvatar.setImageResource(R.mipmap.base_avatar_man)
            } else {
                binding.ivAvatar.setImageResource(R.mipmap.base_avatar_woman)
            }
        }
        
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderZeriRecordsBinding {
            return AlmanacBinderZeriRecordsBinding.inflate(inflater, parent, false)
        }
    }
    
    /**
     * The add entry reuses the record row layout with grey text. The String item's value is not
     * displayed by this binder, and a tap only calls showPicker.
     */
    inner class ZeRiRecordAddBinder(private val showPicker: () -> Unit) :
        ViewBindingItemBinderV2<String, AlmanacBinderZeriRecordsBinding>() {
        override fun onBindViewHolder(
            binding: AlmanacBinderZeriRecordsBinding,
            data: String,
            holder: RecyclerHolder
        ) {
            binding.root.onClick {
                showPicker()
            }
        }
        
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderZeriRecordsBinding {
            return AlmanacBinderZeriRecordsBinding.inflate(inflater, parent, false).apply {
                tvName.setTextColor(Color.parseColor("#999999"))
            }
        }
    }
    
    /**
     * Registered in the constructor, so the observer is in place before the fragment's onCreate
     * event is dispatched.
     */
    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                recordLauncher // create the launcher when the fragment is created
            }
        })
    }
}
