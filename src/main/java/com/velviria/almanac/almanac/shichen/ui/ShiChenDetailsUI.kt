/*
 * Shows a strip of labels above a ViewPager2 with one fragment page per entry in the view model's
 * list, and keeps the two in step through the view model's selectPosition LiveData. Tapping a
 * label, swiping a page and loading the list all write selectPosition. Its observer moves the
 * pager and rebinds every label so the highlight follows. When an ad list is present, the first ad
 * fills a title-bar icon. The start time comes in as an epoch-millisecond extra and is handed to
 * the view model only after every observer is registered.
 */
package com.velviria.almanac.almanac.shichen.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velviria.almanac.adapter.FragmentPagerAdapter
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacActivityShichenDetailsBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemShichenBinding
import com.velviria.almanac.almanac.shichen.fm.ShiChenDetailsFm
import com.velviria.almanac.almanac.shichen.vm.ShiChenDetailsVm
import com.velviria.almanac.base.activity.FullUI
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.load
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.RAdapter
import java.util.Calendar
import display.DensityUtil as DensityUtils

class ShiChenDetailsUI : FullUI() {


    internal lateinit var dataBinding: AlmanacActivityShichenDetailsBinding
    internal val detailsVm: ShiChenDetailsVm by viewModels()

    private val pageConfig: BCPageConfig by lazy { getDefaultPageConfig() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dataBinding is assigned inside the let block before the root view is returned, so every
        // later line can use it.
        setContentView(AlmanacActivityShichenDetailsBinding.inflate(layoutInflater).let {
            dataBinding = it;
            it.root
        })
        setDayStatus()
        val fragmentAdapter = FragmentPagerAdapter(this)


        dataBinding.lifecycleOwner = this
        dataBinding.vm = detailsVm

        // isSelected reads selectPosition each time a label is bound, so redrawing the labels is
        // enough to move the highlight.
        dataBinding.adapter = RAdapter().apply {
            register(
                String::class.java,
                ShiChenBinder(isSelected = {
                    detailsVm.selectPosition.value == it
                }, onItemClick = {
                    detailsVm.selectPosition.value = it
                })
            )
        }

        dataBinding.titleBar.setLeftIconClick {
            finish()
        }

        // ViewPager2 keeps its pages in an internal RecyclerView child, which is found here to
        // turn off overscroll and widen its view cache. If no such child exists,
        // offscreenPageLimit is left unchanged as well.
        var recyclerView: RecyclerView? = null
        val childCount = dataBinding.viewPager.childCount
        for (i in 0 until childCount) {
            val child = dataBinding.viewPager.getChildAt(i)
            if (child is RecyclerView) {
                recyclerView = child
                break
            }
        }
        recyclerView?.let {
            it.overScrollMode =
                RecyclerView.OVER_SCROLL_NEVER
            dataBinding.viewPager.offscreenPageLimit = 2
            it.setItemViewCacheSize(12)
        }
        dataBinding.viewPager.adapter = fragmentAdapter
        // Swipes are written back into selectPosition, and the observer then sets the pager to the
        // page it already shows.
        dataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                detailsVm.selectPosition.value = position
            }
        })

        // A position inside the page count scrolls with animation. Any other position takes the
        // non-animated branch.
        detailsVm.selectPosition.observe(this) { position ->
            if (fragmentAdapter.itemCount > position) {
                dataBinding.viewPager.currentItem = position
            } else {
                dataBinding.viewPager.setCurrentItem(
                    detailsVm.selectPosition.value ?: 0,
                    false
                )
            }
            // Every label is rebound, not just the old and new ones, because each label computes
            // its selected state from selectPosition.
            dataBinding.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        }

        // Each page fragment is told only its index, and a null list leaves the pager with no
        // pages. The selection is reset to the current hour after the pages are replaced.
        detailsVm.mShichenList.observe(this) { shichenList ->
            val fmList = arrayListOf<Fragment>()
            shichenList?.forEachIndexed { i, _ ->
                fmList.add(ShiChenDetailsFm().setPosition(i))
            }
            fragmentAdapter.fms = fmList
            fragmentAdapter.notifyItemRangeChanged(0, fragmentAdapter.itemCount)
            // Index of the current two-hour period: hour 0 maps to 0, hours 1-2 to 1, hours 21-22
            // to 11, and hour 23 back to 0 (子时), as the list has twelve entries.
            detailsVm.selectPosition.value = (Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 1) / 2 % 12
        }

        // A null or empty ad list clears the right icon and stops here.
        detailsVm.titleIconData.observe(this) { data ->
            if (data.adList.isNullOrEmpty()) {
                dataBinding.titleBar.setRightIcon(null)
                return@observe
            }
            dataBinding.titleBar.fullBinding.rightImage.visibility = View.VISIBLE

            val adData = data.adList!![0]
            dataBinding.titleBar.fullBinding.rightImage.setPadding(0, 0, 0, 0)
            val layoutParams =
                dataBinding.titleBar.fullBinding.rightImage.layoutParams as ViewGroup.MarginLayoutParams
            // Ad width, height and the margin from data.right are in dp and are converted to
            // pixels.
            layoutParams.width = DensityUtils.dpToPx(adData.width)
            layoutParams.height = DensityUtils.dpToPx(adData.height)
            layoutParams.marginEnd = DensityUtils.dpToPx(data.right)
            dataBinding.titleBar.fullBinding.rightImage.layoutParams = layoutParams
            dataBinding.titleBar.fullBinding.rightImage.load(adData.img)
            // The tint is removed so the loaded image shows its own colours.
            dataBinding.titleBar.fullBinding.rightImage.imageTintList = null
            dataBinding.titleBar.setRightIconClick {
                // The click passes the icon data, index 0 and the first ad to the page config's
                // listener, if one is set.
                pageConfig.clickListener?.onClick(data, 0, adData)
            }
        }
        // If the extra is missing, the screen opens at the current time.
        val timeInMillis = intent.getLongExtra("Data", Calendar.getInstance().timeInMillis)
        val startTime = Calendar.getInstance()
        startTime.timeInMillis = timeInMillis

        detailsVm.initShiChen(this, startTime)

        detailsVm.showDialog(this)
    }

    /**
     * Selection state and clicks are delegated to the two lambdas, so the binder itself holds no
     * selection.
     */
    class ShiChenBinder(
        private val isSelected: (position: Int) -> Boolean,
        private val onItemClick: (position: Int) -> Unit
    ) : ViewBindingItemBinderV2<String, AlmanacItemShichenBinding>() {
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacItemShichenBinding {
            val viewDataBinding = AlmanacItemShichenBinding.inflate(
                parent.layoutInflater, parent, false
            )
            return viewDataBinding
        }

        override fun onBindViewHolder(
            binding: AlmanacItemShichenBinding, item: String, holder: RecyclerHolder
        ) {
            // The label text is the item string followed by a suffix from string resources.
            binding.content = item + holder.getString(R.string.almanac_item_shichen_shi)
            // isSelect is captured when the label is bound, and the click listener below uses that
            // value. Tapping the selected label therefore does nothing. The captured value stays
            // current because every selection change rebinds all labels.
            val isSelect = isSelected(holder.bindingAdapterPosition)
            if (isSelect) {
                binding.tvLabel.setTextColor(Color.WHITE)
                binding.tvLabel.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#C69B70"))
            } else {
                binding.tvLabel.setTextColor(Color.parseColor("#999999"))
                binding.tvLabel.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E8E8E8"))
            }
            binding.root.onClick {
                if (!isSelect) {
                    onItemClick(holder.bindingAdapterPosition)
                }
            }
        }
    }

    companion object {
        /**
         * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun start(context: Context, data: Long?) {
            val starter = Intent(context, ShiChenDetailsUI::class.java)
            starter.putExtra("Data", data)
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }
}
