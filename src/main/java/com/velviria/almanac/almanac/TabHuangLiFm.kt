/*
 * Shows the almanac tab as one RecyclerView whose adapter is held by the activity-scoped
 * HuangLiViewModel. initViews registers every item type, attaches the adapter, loads data and then
 * subscribes to shared state. The selected date and almanac mode live in MainActivityVm; changes
 * to either go through updateHuangLiDate, which hands the date to the binder for the active mode.
 * The four mode binders are lazy and read dateObserver.value!! when first built, so the date must
 * be set before registerAdapterTypes runs. App bar scrolling drives both the news title-bar flag
 * in HuangLiMainModel and when the floating ad is shown.
 */
package com.velviria.almanac.almanac

import app.json.JsonHolder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import appbar.AppBarHelper
import almanac.HuangLiView
import com.velviria.almanac.almanac.card.holder.AlmanacCardBinder
import com.velviria.almanac.almanac.card.holder.AlmanacCardBinder.AlmanacCardItem
import com.velviria.almanac.almanac.card.holder.AlmanacParamsCardDelegate
import com.velviria.almanac.almanac.card.holder.AlmanacParamsCardDelegate.ParamsCardItem
import com.velviria.almanac.almanac.card.holder.CalendarPageBinder
import com.velviria.almanac.almanac.card.holder.DreamBinder
import com.velviria.almanac.almanac.card.holder.DreamBinder.DreamItem
import com.velviria.almanac.almanac.card.holder.FeixingCardHolder
import com.velviria.almanac.almanac.card.holder.FeixingCardHolder.FeixingItem
import com.velviria.almanac.almanac.card.holder.HomeColumns2Binder
import com.velviria.almanac.almanac.card.holder.HorizontalScrollImageBinder
import com.velviria.almanac.almanac.card.holder.HourseBinder
import com.velviria.almanac.almanac.card.holder.HourseBinder.HourseItem
import com.velviria.almanac.almanac.card.holder.HuangLiBigBinder
import com.velviria.almanac.almanac.card.holder.HuangLiDetailedBinder
import com.velviria.almanac.almanac.card.holder.HuangLiQuickBinder
import com.velviria.almanac.almanac.card.holder.GarraTixBinder
import com.velviria.almanac.almanac.card.holder.GarraTixBinder.GarraTixItem
import com.velviria.almanac.almanac.card.holder.GarratixCardHolder
import com.velviria.almanac.almanac.card.holder.GarratixCardHolder.GarratixItem
import com.velviria.almanac.almanac.card.holder.LuckPictureViewBinder
import com.velviria.almanac.almanac.card.holder.LuckPictureViewBinder.LuckPictureItem
import com.velviria.almanac.almanac.card.holder.OmenBinder
import com.velviria.almanac.almanac.card.holder.OmenBinder.OmenItem
import com.velviria.almanac.almanac.card.holder.QiFuTaiBinder
import com.velviria.almanac.almanac.card.holder.QiFuTaiBinder.QiFuTaiCardItem
import com.velviria.almanac.almanac.card.holder.QifuCardHolder
import com.velviria.almanac.almanac.card.holder.QifuCardHolder.QifuItem
import com.velviria.almanac.almanac.card.holder.ShiChenBinder
import com.velviria.almanac.almanac.card.holder.ShiChenBinder.Item
import com.velviria.almanac.almanac.card.holder.ShiChenViewBinder
import com.velviria.almanac.almanac.card.holder.ShiChenViewBinder.ShiChenCard
import com.velviria.almanac.almanac.card.holder.VipBlockGiftBinder
import com.velviria.almanac.almanac.card.holder.VipBlockWealBinder
import com.velviria.almanac.almanac.card.holder.YunshiTodayBinder
import com.velviria.almanac.almanac.card.holder.YunshiTodayBinder.YunshiItem
import com.velviria.almanac.almanac.card.holder.ZeRiBinder
import com.velviria.almanac.almanac.card.holder.ZeRiBinder.ZeriItem
import com.velviria.almanac.almanac.databinding.AlmanacFmTabHuangliBinding
import com.velviria.almanac.almanac.mvvm.HuangLiMainModel
import com.velviria.almanac.almanac.mvvm.HuangLiViewModel
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.base.enum_.Module
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.calendar.findMode as findCalendarMode
import com.velviria.almanac.config.behavior.NewsFlingBehavior
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.main.vm.MainActivityVm
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import app.calendar.CalendarUtils
import app.almanac.tool.MingliToolDialog
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewbinder.LinearAdBlockViewBinder as BigImageBlockBinder
import oms.mmc.repository.dto.model.AdBlockModel
import org.json.JSONObject
import services.AppServices
import display.DensityUtil as DensityUtil2
import vip.VipManager
import java.util.Calendar
import kotlin.math.abs

/**
 * 黄历 Fragment
 */
class TabHuangLiFm : BaseBindingFragment<AlmanacFmTabHuangliBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same adapter, list
     * and picker state.
     */
    private val huangliVm: HuangLiViewModel by activityViewModels<HuangLiViewModel>()

    private val mainVm: HuangLiMainModel by activityViewModels<HuangLiMainModel>()

    val mainActivityVm: MainActivityVm by activityViewModels()

    /**
     * Runs on the main thread and only carries the delayed float-ad re-show; it is cleared in
     * onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Handles taps on ad content by reading its content as JSON. If modulename names a mode
     * picker, a known mode in data is applied directly, and an unknown or absent one opens the
     * picker. Returning true marks the tap as handled; false, including after any parse exception,
     * leaves it to the default handling.
     */
    private val pageConfig: BCPageConfig by lazy {
        getDefaultPageConfig { _, _, adContentModel ->
            try {
                val json = adContentModel?.content?.let { JSONObject(it) }
                if (json?.optString("modulename") == Module.AlmanacModePicker.moduleName) {
                    // Almanac modes use this package's findMode, while calendar modes use the
                    // aliased findCalendarMode below.
                    val mode = findMode(json?.optString("data"))
                    if (mode != null) {
                        mainActivityVm.onAlmanacModePicker(mode)
                    } else {
                        mainActivityVm.showModePicker(viewBinding.root)
                    }
                    return@getDefaultPageConfig true
                }
                if (json?.optString("modulename") == Module.CalendarModePicker.moduleName) {
                    val mode = findCalendarMode(json?.optString("data"))
                    if (mode != null) {
                        mainActivityVm.onCalendarModePicker(mode)
                    } else {
                        mainActivityVm.showModePicker(viewBinding.root)
                    }
                    return@getDefaultPageConfig true
                }
                false
            } catch (e: Throwable) {
                false
            }
        }
    }

    /**
     * Built on first access, which happens in registerAdapterTypes, and takes the date current at
     * that moment as its start date. Its refresh callback opens the date picker, and only an item
     * click at index 22 opens the mingli dialog. The trailing lambda reports dates the user moves
     * to.
     */
    private val traditionalHuangLiBinder: CalendarPageBinder by lazy {
        CalendarPageBinder(
            mainActivityVm.dateObserver.value!!,
            viewBinding.rvContent,
            object : HuangLiView {
                override fun getViewModel(): HuangLiViewModel {
                    return huangliVm
                }

                override fun refresh() {
                    showDatePickerDialog()
                }

                override fun onItemClick(alData: AlmanacData, index: Int) {
                    if (index == 22) {
                        mingliDialog.show(alData)
                    }
                }
            }) {
            onDatePickerChange(it)
        }
    }

    /**
     * The big, detailed and quick binders share one constructor shape: fragment, initial date,
     * list, date-picker callback and date-change callback.
     */
    private val bigHuangLiBinder: HuangLiBigBinder by lazy {
        HuangLiBigBinder(this, mainActivityVm.dateObserver.value!!, viewBinding.rvContent, {
            showDatePickerDialog()
        }) { onDatePickerChange(it) }
    }

    private val detailedHuangLiBinder: HuangLiDetailedBinder by lazy {
        HuangLiDetailedBinder(this, mainActivityVm.dateObserver.value!!, viewBinding.rvContent, {
            showDatePickerDialog()
        }) { onDatePickerChange(it) }
    }

    private val quickHuangLiBinder: HuangLiQuickBinder by lazy {
        HuangLiQuickBinder(this, mainActivityVm.dateObserver.value!!, viewBinding.rvContent, {
            showDatePickerDialog()
        }) { onDatePickerChange(it) }
    }

    /**
     * Writes only when the day differs, so a binder reporting the day it already shows does not
     * fire the dateObserver observer and another updateHuangLiDate.
     */
    private fun onDatePickerChange(calendar: Calendar, notifyChange: Boolean = true) {
        if (!CalendarUtils.isSameDay(calendar, mainActivityVm.dateObserver.value!!)) {
            mainActivityVm.dateObserver.value = calendar
        }
    }

    /**
     * One-shot: waits for the coordinator's first layout so its height is real, sizes the toolbar
     * once, then unregisters itself.
     */
    class NewsParamsLayoutListener(private val view: View, private val fm: TabHuangLiFm) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            fm.initNewsParams()
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    fun initNewsParams() {
        val params = viewBinding.appToolbar.layoutParams
        AppServices.getInstance().isPureMode()
        // Makes the toolbar almost fill the coordinator. For example, a 1920 px coordinator at
        // density 3 gives 1920 − 15 = 1905 px. Called before layout, the height would be 0 and the
        // result negative.
        params.height = viewBinding.coordinatorLayout.height - DensityUtil2.dp2px(5)
        viewBinding.appToolbar.layoutParams = params
    }

    // Sizes the news header once the layout has a height and reveals the news panel when shown
    private fun onNewsShowChanged(show: Boolean) {
        if (viewBinding.coordinatorLayout.height > 0) {
            initNewsParams()
        } else {
            viewBinding.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(
                ToolbarHeightLayoutListener(
                    viewBinding.coordinatorLayout,
                    this
                )
            )
        }
        if (!show) {
            return
        }
        // Only the show case reveals newsParent; sizing above runs for both cases.
        viewBinding.newsParent.visibility = View.VISIBLE
        AppServices.getInstance().isPureMode()
    }

    /**
     * Must run before the adapter is attached to the list. Naming the four lazy binders here
     * creates them. AlmanacMode items are one-to-many: the linker picks a binder class per mode,
     * and any mode other than big, detailed or quick goes to CalendarPageBinder.
     */
    private fun registerAdapterTypes() {
        huangliVm.adapter.register(AlmanacMode::class)
            .to(
                traditionalHuangLiBinder, bigHuangLiBinder, detailedHuangLiBinder, quickHuangLiBinder
            )
            .withKotlinClassLinker { _, almanacMode ->
                when (almanacMode) {
                    AlmanacMode.BigMode -> {
                        HuangLiBigBinder::class
                    }

                    AlmanacMode.DetailedMode -> {
                        HuangLiDetailedBinder::class
                    }

                    AlmanacMode.QuickMode -> {
                        HuangLiQuickBinder::class
                    }

                    else -> {
                        CalendarPageBinder::class
                    }
                }
            }
        // The remaining item classes each map to exactly one binder.
        huangliVm.adapter.register(ParamsCardItem::class.java, AlmanacParamsCardDelegate())
        huangliVm.adapter.register(QiFuTaiCardItem::class.java, QiFuTaiBinder())
        huangliVm.adapter.register(YunshiItem::class.java, YunshiTodayBinder())
        huangliVm.adapter.register(HourseItem::class.java, HourseBinder())
        huangliVm.adapter.register(GarratixItem::class.java, GarratixCardHolder())
        huangliVm.adapter.register(AlmanacCardItem::class.java, AlmanacCardBinder())
        huangliVm.adapter.register(FeixingItem::class.java, FeixingCardHolder())
        huangliVm.adapter.register(LuckPictureItem::class.java, LuckPictureViewBinder())
        huangliVm.adapter.register(QifuItem::class.java, QifuCardHolder())
        huangliVm.adapter.register(ShiChenCard::class.java, ShiChenViewBinder())
        huangliVm.adapter.register(OmenItem::class.java, OmenBinder())
        huangliVm.adapter.register(Item::class.java, ShiChenBinder())
        huangliVm.adapter.register(ZeriItem::class.java, ZeRiBinder())
        huangliVm.adapter.register(GarraTixItem::class.java, GarraTixBinder())
        huangliVm.adapter.register(DreamItem::class.java, DreamBinder())
        // The first lambda adds the custom block binders. The second picks a binder class for each
        // ad block from its customize_layout value. For example, "image_columns3" maps to
        // VipBlockWealBinder, while a block with no extend text gets null and falls to
        // BigImageBlockBinder.
        createBlockAdapter(requireActivity(), huangliVm.adapter, pageConfig, {
                _, list ->
            list.add(HomeColumns2Binder(pageConfig))
            list.add(VipBlockGiftBinder(pageConfig))
            list.add(HorizontalScrollImageBinder(pageConfig))
            list.add(VipBlockWealBinder(pageConfig))
            AppServices.getInstance().isPureMode()
        }) { adBlockModel ->
            when (adBlockModel.customizeLayout()) {
                "horizontal_recycler_image" -> {
                    HorizontalScrollImageBinder::class
                }

                "vertical_recycler_image" -> {
                    VipBlockGiftBinder::class
                }

                "image_columns3" -> {
                    VipBlockWealBinder::class
                }

                else -> {
                    AppServices.getInstance().isPureMode()
                    when (adBlockModel.customizeLayout()) {
                        "home_tab_columns2" -> {
                            HomeColumns2Binder::class
                        }

                        else -> {
                            BigImageBlockBinder::class
                        }
                    }
                }
            }
        }
    }

    // Reads "customize_layout" from the block's extend JSON, parsing and caching it on first use
    private fun AdBlockModel.customizeLayout(): String? {
        // The block's json property caches the parsed extend text, so the holder is created on
        // first use.
        if (json == null) {
            json = JsonHolder()
        }
        val holder = json ?: return null
        val extendText = this.extend
        // Returns before parsing, so holder.json stays unset for blocks without extend text.
        if (extendText.isNullOrEmpty()) {
            return null
        }
        return try {
            if (holder.json == null) {
                // Parsed only once. If parsing throws, json stays null and the next call
                // tries again.
                holder.json = JSONObject(extendText)
            }
            // A missing key matches none of the names the caller checks, so the block falls back
            // to BigImageBlockBinder.
            holder.json?.optString("customize_layout")
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * Created on the first qualifying item click, using the current activity.
     */
    private val mingliDialog: MingliToolDialog by lazy { MingliToolDialog(activity) }

    /**
     * The picked date goes through the same-day check in onDatePickerChange before it reaches
     * dateObserver.
     */
    fun showDatePickerDialog() {
        huangliVm.showDatePickerDialog(requireActivity()) {
            onDatePickerChange(it, false)
        }
    }

    /**
     * Each binder has its own way to move to a date. Any mode value other than big, detailed or
     * quick, including null, goes to the traditional binder.
     */
    private fun updateHuangLiDate(calendar: Calendar) {
        if (mainActivityVm.almanacMode.value == AlmanacMode.BigMode) {
            bigHuangLiBinder.setSelectedDate(calendar)
        } else if (mainActivityVm.almanacMode.value == AlmanacMode.DetailedMode) {
            detailedHuangLiBinder.setDate(calendar)
        } else if (mainActivityVm.almanacMode.value == AlmanacMode.QuickMode) {
            quickHuangLiBinder.jumpToDate(calendar)
        } else {
            traditionalHuangLiBinder.scrollToDate(calendar)
        }
    }

    /**
     * Order matters: item types are registered before the adapter is set, and the list is
     * initialised before data loads. All observers exist before the cached mode is applied at the
     * end.
     */
    override fun initViews() {
        //取消item按下刷新
        (viewBinding.rvContent.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Requires almanacMode to hold a value before the views are set up.
        huangliVm.onPickerMode(mainActivityVm.almanacMode.value!!)
        viewBinding.appbarLayout.addOnOffsetChangedListener { appbarLayout, verticalOffset ->
            val isTitleBar = abs(verticalOffset) >= appbarLayout.height

            val params = viewBinding.appbarLayout.layoutParams
            (params as CoordinatorLayout.LayoutParams).let { coordinatorLayoutParams ->
                (coordinatorLayoutParams.behavior as NewsFlingBehavior?)?.let {
                    it.setScrollingEnable(!isTitleBar, viewBinding.appbarLayout)
                }
            }

            // Writes only on change, so observers are not notified for every pixel scrolled.
            if (mainVm.isNewsTitleBar.value != isTitleBar) {
                mainVm.isNewsTitleBar.value = isTitleBar
            }
        }

        // True collapses the app bar with animation; false expands it.
        mainVm.isNewsClickAction.observe(this) {
            if (!it) {
                AppServices.getInstance().isPureMode()
            }
            viewBinding.appbarLayout.setExpanded(!it, true)
        }

        registerAdapterTypes()
        viewBinding.rvContent.adapter = huangliVm.adapter
        // Sizes the news toolbar once the first layout gives the coordinator a height.
        viewBinding.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(
            NewsParamsLayoutListener(
                viewBinding.coordinatorLayout,
                this
            )
        )
        AppServices.getInstance().isPureMode()

        huangliVm.initList()
        huangliVm.loadData(requireActivity() as AppCompatActivity)
        // When page data arrives, its value becomes the title's left icon and the list is rebuilt
        // to include it.
        huangliVm.loadPageData {
            mainVm.titleLeftIcon.value = it
            huangliVm.initList()
        }

        // New picture data moves the traditional binder back to the current date.
        huangliVm.pictureData.observe(this) {
            traditionalHuangLiBinder.scrollToDate(mainActivityVm.dateObserver.value!!)
        }

        // The view model switches modes first, then the current date is pushed into the binder for
        // the new mode.
        mainActivityVm.almanacMode.observe(this) {
            huangliVm.onPickerMode(it)
            updateHuangLiDate(mainActivityVm.dateObserver.value!!)
        }

        // The visible binder moves first, then the view model gets the new calendar.
        mainActivityVm.dateObserver.observe(this) {
            updateHuangLiDate(it)
            huangliVm.onUpdateCalendar(it)
        }

        // Any VIP service change refreshes the quick binder's settings with a null key and
        // rebuilds the list.
        VipManager.serviceLiveData.observe(this) {
            quickHuangLiBinder.updateSetting(null, false)
            huangliVm.initList()
        }

        // Broadcast receivers are tied to this fragment's lifecycle; a received mode goes through
        // the same path as a picker choice.
        BroadcastManager.registerAlmanacModeBroadcast(this) {
            mainActivityVm.onAlmanacModePicker(it)
        }

        BroadcastManager.registerCalendarSettingBroadcast(this) { key, isFavorite ->
            quickHuangLiBinder.updateSetting(key, isFavorite)
        }

        BroadcastManager.registerBroadcast(
            this,
            arrayOf("com.velviria.almanac.action.CalendarSetting.WEEK")
        ) {
            quickHuangLiBinder.refreshWeekLabels()
        }

        BroadcastManager.registerBroadcast(
            this,
            arrayOf("com.velviria.almanac.action.CalendarSetting.Festival")
        ) {
            quickHuangLiBinder.refreshDecor()
            // The festival setting re-scrolls the traditional binder only while it is the active
            // mode.
            if (mainActivityVm.almanacMode.value == AlmanacMode.TraditionalMode) {
                mainActivityVm.dateObserver.value?.let {
                    traditionalHuangLiBinder.scrollToDate(it)
                }
            }
        }

        // Applies the cached mode after the almanacMode observer exists, so that observer sets up
        // the matching binder.
        mainActivityVm.onAlmanacModePicker(mainActivityVm.getCacheAlmanacMode())

        viewBinding.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Hide the ads while the app bar moves and show them again 600 ms after the last move
            isHideAd = true
            AppServices.getInstance().getMainService().showFloatAd(this, false)
            if (isHideAd) {
                // Dropping the pending re-show keeps only the latest timer. Moves at 0 ms and 400
                // ms make the ads return at 1000 ms.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    isHideAd = false
                    AppServices.getInstance().getMainService().showFloatAd(this, true)
                }, 600)
            }
        }
    }

    /**
     * Set on every app bar move and cleared by the delayed re-show.
     */
    private var isHideAd = false
    override fun onDestroy() {
        // Stops a pending re-show from running after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        AppBarHelper.onPause(viewBinding.appbarLayout)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Same one-shot sizing as NewsParamsLayoutListener, registered by onNewsShowChanged when the
     * coordinator has no height yet.
     */
    class ToolbarHeightLayoutListener(
        private val view: View,
        private val fm: TabHuangLiFm
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            fm.initNewsParams()
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
