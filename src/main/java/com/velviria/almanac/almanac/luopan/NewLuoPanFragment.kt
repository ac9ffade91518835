/*
 * Shows a compass dial whose pictures, list of dials, audio items and page blocks come from
 * LuoPanViewModel as LiveData. The view model's observers update the adapters and the status view,
 * and picking a dial loads its bitmap through Glide into compassView. A sensor callback drives the
 * heading, position text and level readouts unless the lock icon is selected. setIndex should be
 * called before the view is laid out, because index and initLuoPan are read only when the layout
 * listener runs and when the dial list arrives.
 */
package com.velviria.almanac.almanac.luopan

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.adapter.LuoPanAdapter
import com.velviria.almanac.almanac.adapter.LuoPanAudioAdapter
import com.velviria.almanac.almanac.databinding.AlcFmLuopanBinding
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.base.bean.LuoPanViewModel
import com.velviria.almanac.base.bean.createPageAdapter
import com.velviria.almanac.base.bean.getDefaultBlockView
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.luopan.CompassSensorManager
import com.velviria.almanac.state.LoadingState
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import oms.mmc.fast.multitype.RAdapter
import ui.text.appendColored
import display.DensityUtil as DensityUtil2
import app.urls.EventTracker
import vip.VipManager

class NewLuoPanFragment : BaseBindingFragment<AlcFmLuopanBinding>() {

    /**
     * Starting direction, read once when the measure helper is laid out and clamped to 0..5 there,
     * so the default -1 selects 0 and 7 selects 5.
     */
    var index = -1

    /**
     * Tag of the dial to preselect, passed with every dial list to luoPanAdapter.resetNotify.
     */
    private var initLuoPan: String? = null

    private val viewModel: LuoPanViewModel by viewModels()

    /**
     * Lazy, so it is created when onDataObserver sets its callback, and it is bound to this
     * fragment.
     */
    private val compassSensorManager: CompassSensorManager by lazy {
        CompassSensorManager(this)
    }

    /**
     * Feeds rvPageBlock; the bottom block uses a separate adapter created in onDataObserver.
     */
    private val pageAdapter: RAdapter by lazy {
        createPageAdapter(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.showDialog(requireActivity())
    }

    private lateinit var luoPanAdapter: LuoPanAdapter

    private lateinit var audioAdapter: LuoPanAudioAdapter

    /**
     * Uses preload with a listener instead of into(view), so the bitmap reaches compassView only
     * through onResourceReady. Returning true there marks the resource as handled. On failure the
     * listener returns false and the compass keeps its current picture.
     */
    private fun bindLuoPanPicture(compass: Compass) {
        Glide.with(this).asBitmap()
            .load(compass.img)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载罗盘图片失败
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载罗盘图片成功
                    resource ?: return true
                    // The third argument is true for every dial except the "zhinanzhenpan" tag;
                    // R.mipmap.almanac_luopan_default is handed over alongside the bitmap.
                    viewBinding.compassView.setCompassImage(
                        resource,
                        R.mipmap.almanac_luopan_default,
                        compass.tag != "zhinanzhenpan"
                    )
                    return true
                }
            })
            .preload()
    }

    override fun initViews() {
        // Starts in the normal, non-full-screen layout, which also calls compassView.resetLayout.
        showAndExitFull(false)
        audioAdapter = LuoPanAudioAdapter()
        onDataObserver()

        val rootView = viewBinding.root

        // Runs only once: it sizes compassView to the root's measured size, then unregisters
        // itself.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 让罗盘视图铺满根布局
                viewBinding.compassView.layoutParams = viewBinding.compassView.layoutParams.apply {
                    width = viewBinding.root.width
                    height = viewBinding.root.height
                }
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        viewBinding.statusView.setOnRetryClickListener {
            onLazyLoad()
        }

        viewBinding.blockFmData.setAdapter(audioAdapter)

        viewBinding.blockFmData.visibility = View.GONE

        // On each dial pick, the direction group and the compass's fang wei display stay in step:
        // both are off for "zhinanzhenpan" and on otherwise. A locked dial opens the purchase
        // screen instead of loading its picture. unlock!! throws if the adapter passes null.
        luoPanAdapter = LuoPanAdapter { luoPan, unlock ->
            // 指南针盘隐藏方位切换
            viewBinding.rgDirection.visibility = if (luoPan.tag == "zhinanzhenpan") View.GONE else View.VISIBLE
            viewBinding.compassView.setFangWeiEnable(viewBinding.rgDirection.visibility != View.GONE)

            if (!unlock!!) {
                // 未解锁
                openLuoPanBuyDetailsUI()
            } else {
                bindLuoPanPicture(luoPan)
            }
        }

        viewBinding.rvLuoPan.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        viewBinding.rvLuoPan.addItemDecoration(
            LinearDecoration().setSizeDp(10f).setBorder(DensityUtil2.dp2px(20), 0, DensityUtil2.dp2px(20), 0)
        )

        viewBinding.rvLuoPan.adapter = luoPanAdapter

        viewBinding.vCompassMeasureHelper.let {
            // The listener stays registered through layout passes where the helper's width is 0.
            // It sets up the compass from the helper's bounds only once the helper has a real
            // size, then removes itself.
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (it.width > 0) {
                        // 设置罗盘布局
                        viewBinding.compassView.setupLayout(
                            viewBinding.vCompassMeasureHelper.width,
                            viewBinding.vCompassMeasureHelper.height,
                            viewBinding.vCompassMeasureHelper.top,
                            viewBinding.vCompassMeasureHelper.bottom,
                        )

                        // 设置方位数据，并选中传入的方位
                        viewBinding.compassView.setFangWeiOrder(viewModel.getFangWeiArray(requireContext(), Calendar.getInstance()))
                        // For example, index -1 gives 0, 3 gives 3 and 9 gives 5.
                        viewBinding.compassView.setFangWeiIndex(max(0, min(index, 5)))

                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }

        viewBinding.rvPageBlock.adapter = pageAdapter

        // Hidden for VIP users and refreshed again whenever serviceLiveData emits.
        viewBinding.btnMoreCompass.isVisible = !VipManager.isVip()
        // The selector swaps between the lock and unlock images as ivLock.isSelected toggles.
        viewBinding.ivLock.setImageDrawable(
            ToastUtils.createSelectorDrawable(
                requireContext(),
                R.mipmap.almanac_luopan_lock, R.mipmap.almanac_luopan_unlock
            )
        )

        // 放大
        viewBinding.ivScaleBig.onClick { viewBinding.compassView.applyScale(1.1f) }
        // 缩小
        viewBinding.ivScaleSmall.onClick { viewBinding.compassView.applyScale(0.9f) }
        // 全屏
        viewBinding.ivFullScreen.onClick { showAndExitFull(true) }
        // 退出全屏
        viewBinding.btnFullExit.onClick { showAndExitFull(false) }
        // 固定、锁屏
        viewBinding.ivLock.onClick {
            // While selected, the sensor callback skips all updates, which freezes the dial and
            // readouts.
            viewBinding.ivLock.isSelected = !it.isSelected
        }
        // 打开罗盘购买页
        viewBinding.btnMoreCompass.onClick {
            openLuoPanBuyDetailsUI()
        }

        // 切换方位
        viewBinding.checkYing.onClick { checkDirection(viewBinding.checkYing, 0) }
        viewBinding.checkYang.onClick { checkDirection(viewBinding.checkYang, 1) }
        viewBinding.checkXi.onClick { checkDirection(viewBinding.checkXi, 2) }
        viewBinding.checkSheng.onClick { checkDirection(viewBinding.checkSheng, 3) }
        viewBinding.checkCai.onClick { checkDirection(viewBinding.checkCai, 4) }

        // A VIP change rebinds every dial item so each can redraw with the new state.
        VipManager.serviceLiveData.observe(viewLifecycleOwner) {
            viewBinding.btnMoreCompass.isVisible = !VipManager.isVip()
            luoPanAdapter.notifyItemRangeChanged(0, luoPanAdapter.itemCount)
        }
    }

    /**
     * Called both by the lifecycle and by the status view's retry button. The isLoading check
     * keeps a second tap from starting another request.
     */
    override fun onLazyLoad() {
        if (viewBinding.statusView.isLoading()) {
            // 正在加载中则不重复请求
            return
        }
        viewBinding.statusView.showLoading(getString(R.string.loading))
        viewModel.loadLuoPan()
    }

    /**
     * Acts like a radio group built by hand. Clicking the checked button does nothing; any other
     * click clears all five buttons, checks the clicked one and moves the compass to its
     * direction.
     */
    private fun checkDirection(checkable: Checkable, direction: Int) {
        if (checkable.isChecked) {
            return
        }
        viewBinding.checkYing.isChecked = false
        viewBinding.checkYang.isChecked = false
        viewBinding.checkXi.isChecked = false
        viewBinding.checkSheng.isChecked = false
        viewBinding.checkCai.isChecked = false

        checkable.isChecked = true

        viewBinding.compassView.apply {
            setFangWeiIndex(direction)
        }
    }

    private fun onDataObserver() {
        // On success, an empty dial adapter shows the empty text and a filled one shows content.
        // Any other state shows an error, using an empty string when the message is null. The item
        // count is read when the state arrives, so it reflects whatever luoPanLiveData has
        // delivered by then.
        viewModel.pullState.observe(this) { state ->
            if (state.state == LoadingState.SUCCESS) {
                if (luoPanAdapter.itemCount == 0) {
                    viewBinding.statusView.showEmpty("更多罗盘准备中...")
                } else {
                    viewBinding.statusView.showContent()
                }
            } else {
                viewBinding.statusView.showError(state.message ?: "")
            }
        }

        viewModel.audiosLiveData.observe(this) { list ->
            viewBinding.blockFmData.isVisible = !list.isNullOrEmpty()
            audioAdapter.resetNotify(list)
        }

        viewModel.luoPanLiveData.observe(this) { list ->
            luoPanAdapter.resetNotify(list, initLuoPan)
        }

        // Each reading gives the heading plus the horizontal and vertical tilt in degrees. The
        // tilt goes to the compass as sines: a vertical tilt of 30 becomes 0.5, and a horizontal
        // tilt of 0 becomes 0.
        compassSensorManager.setCallback { degress, horizontal, vertical ->
            if (!viewBinding.ivLock.isSelected) {
                // The bounds are exclusive, so 9.9 reads as normal and exactly 10 or -10 reads as
                // tilted.
                viewBinding.tvLevelHorizontal.appendOrientation(-10f, 10f, "水平:", horizontal)
                viewBinding.tvLevelVertical.appendOrientation(-10f, 10f, "垂直:", vertical)

                viewBinding.tvCompassDirection.text = viewModel.getDirection(degress)
                viewBinding.tvCompassPosition.text = viewModel.getFangWei(degress)

                // 倾斜角度
                viewBinding.compassView.setOrientation(
                    degress, doubleArrayOf(sin(Math.toRadians(vertical.toDouble())), sin(Math.toRadians(horizontal.toDouble()))),
                )
            }
        }

        viewModel.pageListData.observe(this) { list ->
            viewBinding.rvPageBlock.isVisible = !list.isNullOrEmpty()
            // A null list is swapped for an empty one so the adapter is always cleared.
            pageAdapter.swapData(list ?: arrayListOf())
        }

        // Built once and reused for every buttonPageData emission. The container is emptied first,
        // so it holds only the latest block view.
        val blockAdapter = createPageAdapter(requireActivity())
        viewModel.buttonPageData.observe(this@NewLuoPanFragment) { pageData ->
            viewBinding.blockPageData.removeAllViews()

            val view = getDefaultBlockView(requireActivity(), blockAdapter, viewBinding.blockPageData, pageData)
            viewBinding.blockPageData.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * 追加正常或倾斜状态
     *
     * @param normalMinAngle 正常最小角
     * @param normalMaxAngle 正常最大角
     * @param preStr 追加这些字在正负状态的前面，防止一直相加
     * @param angle 角度
     */
    private fun TextView.appendOrientation(normalMinAngle: Float, normalMaxAngle: Float, preStr: String, angle: Float) {
        // Resetting text to the prefix first keeps repeated sensor calls from stacking status
        // words.
        text = preStr
        if ((angle > normalMinAngle && angle < normalMaxAngle)) {
            appendColored("正常", Color.parseColor("#4C9F36"));
        } else {
            appendColored("倾斜", Color.parseColor("#ff3600"));
        }
    }

    fun openLuoPanBuyDetailsUI() {
        EventTracker.onEvent(context, "V178_luopan_main_buy_click")
        // Opened with request code 100; the same screen is reached from the "more" button and from
        // picking a locked dial.
        startActivityForResult(Intent(context, LuoPanBuyActivity::class.java), 100)
    }

    /**
     * true enters full screen and false leaves it. The direction icon background shows only in
     * full screen while rgDirection is not gone, and the compass handles touches only in full
     * screen while the scroll view stops scrolling.
     */
    private fun showAndExitFull(isShow: Boolean) {
        viewBinding.apply {

            ivFullScreen.isVisible = !isShow
            blockBottom.isVisible = !isShow
            blockFullExit.isVisible = isShow
            ivCompassDirectionBg.isVisible = isShow
            ivDirectionIconBg.isVisible = isShow && rgDirection.isGone.not()
            scrollView.setScrollingEnabled(!isShow)
            compassView.setIsNeedHandleTouchEvent(isShow)

            // The cast requires rgDirection's parent to be a ConstraintLayout. In full screen the
            // group is anchored above the exit block; otherwise it sits below the measure helper.
            // Reassigning layoutParams makes the new constraints take effect.
            val params = rgDirection.layoutParams as ConstraintLayout.LayoutParams
            if (isShow) {
                compassView.applyScale(0f)
                params.bottomToTop = blockFullExit.id
                params.topToBottom = ConstraintSet.UNSET
            } else {
                compassView.resetLayout()
                params.bottomToTop = ConstraintSet.UNSET
                params.topToBottom = vCompassMeasureHelper.id
            }
            rgDirection.layoutParams = params
        }
    }

    /**
     * Returns this so it can be chained at creation. A call after layout has run no longer changes
     * the selected direction.
     */
    fun setIndex(index: Int = -1, initLuoPan: String? = null): NewLuoPanFragment {
        return this.apply {
            this.index = index
            this.initLuoPan = initLuoPan
        }
    }
}
