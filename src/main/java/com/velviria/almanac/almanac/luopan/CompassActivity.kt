/*
 * Runs the compass screen. The activity reads the date, compass index and name passed by start,
 * hands them to CompassViewModel, and binds a list of selectable compasses plus a block list into
 * the layout. initViews wires the toolbar and buttons to the custom compass view. It feeds
 * readings from CompassSensorManager into the level labels, the direction text and the drawn
 * compass, and observes the view model's LiveData for the date title, chosen direction, compass
 * image, audio list and floating ad. Full-screen mode is one toggle, showAndExitFull, which hides
 * the bottom panels, stops page scrolling and gives touch handling to the compass view; the screen
 * starts in normal mode.
 */
package com.velviria.almanac.almanac.luopan

import app.urls.EventTracker
import compass.CompassAccessManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.adapter.LuoPanAudioAdapter
import com.velviria.almanac.almanac.databinding.AlcItemLuopanBinding
import com.velviria.almanac.almanac.databinding.AlmanacActivityCompassBinding
import com.velviria.almanac.almanac.luopan.activity.CompassAiActivity
import com.velviria.almanac.almanac.luopan.activity.CompassSkinActivity
import com.velviria.almanac.almanac.luopan.vm.CompassViewModel
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.base.bean.DirectionType
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.expansion.SpannableTextUtils
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.expansion.getExtendJson
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.glide.loadThumbnail
import com.velviria.almanac.luopan.CompassSensorManager
import com.velviria.almanac.widget.NewCompassView
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.RAdapter
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import util.dp
import java.util.Calendar
import kotlin.math.sin

/*
 * 罗盘主页
 */
class CompassActivity : BindingBaseUI<AlmanacActivityCompassBinding>() {

    companion object {
        /**
         * Packs the values under the keys DATE, INDEX and NAME that initBinding reads back. A
         * caller that is not an Activity, such as an application context, has no task to start
         * into, so FLAG_ACTIVITY_NEW_TASK is added for it.
         */
        fun start(context: Context, datetime: Long, compass: Int, name: String?) {
            val intent = Intent(context, CompassActivity::class.java).apply {
                putExtra("DATE", datetime)
                putExtra("INDEX", compass)
                putExtra("NAME", name)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * List row for one compass choice. onPicker gets the compass and its unlock state as read when
     * the row was bound, so a row must be rebound before a click sees a changed lock state; the
     * access observer in initViews does that rebinding.
     */
    private inner class CompassBinder(val onPicker: (compass: Compass, isJs: Boolean) -> Unit) :
        ViewBindingItemBinderV2<Compass, AlcItemLuopanBinding>() {
        override fun bindItem(
            binding: AlcItemLuopanBinding,
            data: Compass,
            holder: RecyclerHolder
        ) {
            val isUnLock = CompassAccessManager.isUnlocked(data.tag)
            // Locked items get a black filter at alpha 0x99, about 60 percent dark, plus the lock
            // icon, while unlocked items clear the filter; both branches load the same thumbnail.
            if (!isUnLock) {
                binding.ivLuoPan.setColorFilter(Color.parseColor("#99000000"))
                binding.ivLock.visibility = View.VISIBLE
                binding.ivLuoPan.loadThumbnail(data.thumbnail)
            } else {
                binding.ivLuoPan.setColorFilter(Color.TRANSPARENT)
                binding.ivLock.visibility = View.GONE
                binding.ivLuoPan.loadThumbnail(data.thumbnail)
            }

            binding.tvName.text = data.title
            // The unlock flag captured above is what reaches onPicker as its isJs argument.
            binding.root.setOnClick { onPicker.invoke(data, isUnLock) }
        }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlcItemLuopanBinding {
            return AlcItemLuopanBinding.inflate(inflater, parent, false)
        }
    }

    private val audioAdapter by lazy { LuoPanAudioAdapter() }
    internal val viewModel by viewModels<CompassViewModel>()
    /**
     * Created on first use, which is the setCallback call in initViews.
     */
    private val compassSensorManager: CompassSensorManager by lazy { CompassSensorManager(this) }
    /**
     * Shared by the block adapter and the floating ad, whose clicks go through
     * pageConfig.clickListener.
     */
    internal val pageConfig: BCPageConfig by lazy { getDefaultPageConfig() }

    override fun initBinding(binding: AlmanacActivityCompassBinding) {
        // When the activity is started without these extras, the defaults are the current time,
        // compass index 0 and a null name.
        val date = intent.getLongExtra("DATE", Calendar.getInstance().timeInMillis)
        val compass = intent.getIntExtra("INDEX", 0)
        val name = intent.getStringExtra("NAME")
        viewModel.init(date, compass, name)
        binding.vm = viewModel

        // Compass items are drawn by CompassBinder, and each row click is delegated to the view
        // model with this activity as context.
        val adapter = RAdapter().apply {
            register(Compass::class.java, CompassBinder { compass, isJs ->
                viewModel.onCompassClick(this@CompassActivity, compass, isJs)
            })
        }
        binding.compassAdapter = adapter

        val blockAdapter = createBlockAdapter(this, RAdapter(), pageConfig)
        binding.blockAdapter = blockAdapter
    }

    /**
     * The compass_guide preference records whether the guide was dismissed. On the first visit the
     * guide image is shown and made clickable. Tapping it saves the flag, hides the image and only
     * then opens the view model's dialog. On later visits the dialog opens at once and the guide
     * image stays non-clickable.
     */
    private fun initGuide() {
        viewBinding.ivGuide.isClickable = false
        if (PreferenceStore.getBoolean("compass_guide", false)) {
            viewModel.showDialog(this)
        } else {
            viewBinding.ivGuide.setImageResource(R.drawable.alc_img_luopan_guide)
            viewBinding.ivGuide.isClickable = true
            viewBinding.ivGuide.setOnClick {
                // 第一次未被点击时
                PreferenceStore.putValue("compass_guide", true)
                viewBinding.ivGuide.visibility = View.GONE
                viewModel.showDialog(this)
            }
        }
    }

    /**
     * Sets the label title, then appends a colored status through SpannableTextUtils: green 正常
     * when position lies strictly between normal1 and normal2, red 倾斜 otherwise. With the bounds
     * -10 and 10 used below, a roll of 5 reads 正常, while exactly 10 or -12 reads 倾斜, because both
     * bounds are exclusive.
     */
    private fun appendOrientation(normal1: Float, normal2: Float, text: TextView, title: String, position: Float) {
        text.text = title
        if (position > normal1 && position < normal2) {
            SpannableTextUtils.setColorText(text, "正常", Color.parseColor("#4C9F36"))
        } else {
            SpannableTextUtils.setColorText(text, "倾斜", Color.parseColor("#ff3600"))
        }
    }

    override fun initViews() {
        viewBinding.run {
            EventTracker.track(this@CompassActivity, "V550_luopan_main")
            initGuide()
            titleBar.setLeftIconClick {
                finish()
            }
            titleBar.setTitleClick {
                viewModel.showDatePickerDialog(this@CompassActivity)
                EventTracker.track(this@CompassActivity, "V550_luopan_title")
            }
            titleBar.setRightMenuClick {
                EventTracker.track(this@CompassActivity, "V550_luopan_right")
                viewModel.showFeiXingUI(it.context)
            }

            // Puts a white-tinted indicator drawable at the right of the title text, which opens
            // the date picker when clicked.
            titleBar.fullBinding.titleText.let { titleView ->
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.base_title_text_indicator,
                    0
                )
                TextViewCompat.setCompoundDrawableTintList(titleView, ColorStateList.valueOf(Color.WHITE))
            }

            // A retry reloads the compass data through the same path as the initial load.
            statusView.setOnRetryClickListener {
                loadData()
            }

            // 罗盘视图尺寸与根布局保持一致
            root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // Runs once. After the first layout pass the compass view takes the root's
                // measured width and height, then the listener removes itself so later layouts do
                // not reset the size.
                override fun onGlobalLayout() {
                    compassView.layoutParams = compassView.layoutParams.apply {
                        width = root.width
                        height = root.height
                    }

                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            // 处理重绘图案
            vCompassMeasureHelper.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Unlike the root listener, this one stays registered until the helper view
                    // has a positive width, so layout passes where it is still 0 wide are skipped.
                    // The helper's size and its top and bottom are then passed to the compass view
                    // once.
                    if (vCompassMeasureHelper.width > 0) {
                        compassView.setupLayout(
                            vCompassMeasureHelper.width, vCompassMeasureHelper.height,
                            vCompassMeasureHelper.top, vCompassMeasureHelper.bottom
                        )
                        vCompassMeasureHelper.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })

            compassView.setOnFullScreenListener(object : NewCompassView.FullScreenListener {
                override fun onScaleBegan() {
                }

                // Only the switch to full is handled here. When the view reports full, the
                // activity enters full-screen mode; a non-full report is ignored, so leaving full
                // screen goes through btnFullExit or ivFullScreen.
                override fun onZoomChanged(isFull: Boolean) {
                    if (isFull) {
                        showAndExitFull(isFull)
                    }
                }

                override fun onMoveBegan() {
                }
            })

            btnAiCompass.setOnClick {
                // Passes the current compass data's extend JSON, or null while compassData has no
                // value yet.
                CompassAiActivity.start(it.context, viewModel.compassData.value?.getExtendJson())
            }

            ivScaleBig.setOnClick {
                // Each tap passes a factor of 1.1 here and 0.9 for the shrink button, and tracking
                // uses the page name from ToastUtils.
                compassView.applyScale(1.1f)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_big")
            }

            ivScaleSmall.setOnClick {
                compassView.applyScale(0.9f)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_small")
            }

            ivBaseLine.setOnClick {
                compassView.setOpenBaseLine(!compassView.isBaseLineEnabled())
            }

            ivCompassSkin.setOnClick {
                CompassSkinActivity.start(it.context)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_theme")
            }

            ivFullScreen.setOnClick {
                // ivFullScreen's selected state holds the current mode, so each tap requests the
                // opposite one.
                showAndExitFull(!ivFullScreen.isSelected)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_full")
            }

            // Direction markers start enabled and each ivLuck tap flips them. The direction
            // selector and its label are shown only when the markers end up enabled and the
            // full-screen exit block is not visible, so they stay hidden in full-screen mode.
            compassView.setFangWeiEnable(true)
            ivLuck.setOnClick {
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_jishen")
                compassView.setFangWeiEnable(!compassView.isFangWeiEnabled())
                if (blockFullExit.visibility != View.VISIBLE && compassView.isFangWeiEnabled()) {
                    rgDirection.visibility = View.VISIBLE
                    tvDirection.visibility = View.VISIBLE
                } else {
                    rgDirection.visibility = View.GONE
                    tvDirection.visibility = View.GONE
                }
            }

            ivCalibration.setOnClick {
                CompassCalibrateUI.start(it.context)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_jiaozhun")
            }

            btnFullExit.setOnClick {
                showAndExitFull(false)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_fullexit")
            }

            ivLock.setOnClick {
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_lock")
                // Toggles the lock and its label. While ivLock is selected the sensor callback
                // below drops every reading, which freezes the displayed orientation.
                ivLock.isSelected = !it.isSelected
                ivLock.text = if (ivLock.isSelected) "解鎖" else "鎖定"
            }

            checkYing.setOnClick {
                // The five direction buttons only update the view model; the compass view changes
                // through the directionData observer below.
                viewModel.onChangeDirection(DirectionType.Yin)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_yin")
            }
            checkYang.setOnClick {
                viewModel.onChangeDirection(DirectionType.Yang)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_yang")
            }
            checkXi.setOnClick {
                viewModel.onChangeDirection(DirectionType.Xi)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_xi")
            }
            checkSheng.setOnClick {
                viewModel.onChangeDirection(DirectionType.Sheng)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_sheng")
            }
            checkCai.setOnClick {
                viewModel.onChangeDirection(DirectionType.Cai)
                EventTracker.track(ToastUtils.getPageName(this@CompassActivity), "V550_luopan_cai")
            }

            // Sets the non-full state before the sensor callback and observers are attached, so
            // the buttons, bottom panel and scrolling start in normal mode.
            showAndExitFull(false)

            // Each reading updates both level labels against a normal range of -10 to 10, the
            // direction and position text from azimuth, and the drawn compass. The tilt pair is
            // the sine of pitch, then roll, in degrees: a pitch of 30 and roll of 0 give about
            // [0.5, 0.0].
            compassSensorManager.setCallback { azimuth, roll, pitch ->
                if (ivLock.isSelected) {
                    return@setCallback
                }
                appendOrientation(-10f, 10f, tvLevelHorizontal, "水平:", roll)
                appendOrientation(-10f, 10f, tvLevelVertical, "垂直:", pitch)
                tvCompassDirection.text = viewModel.getDirection(azimuth)
                tvCompassPosition.text = viewModel.getFangWei(azimuth)
                compassView.setOrientation(
                    azimuth,
                    doubleArrayOf(sin(Math.toRadians(pitch.toDouble())), sin(Math.toRadians(roll.toDouble())))
                )
            }

            viewModel.almanacData.observe(this@CompassActivity) {
                // Each new almanac day sets the title to the solar date in yyyy年MM月dd日 form and
                // gives the compass view the direction order the view model derives from that day.
                titleBar.setBarTitle(it.solar.formatDate("yyyy年MM月dd日"))
                compassView.setFangWeiOrder(viewModel.getFangWei(it))
            }

            viewModel.directionData.observe(this@CompassActivity) {
                // Maps the chosen direction to a compass view index: Yin 0, Yang 1, Xi 2, Sheng 3,
                // and Cai or any other value 4.
                when (it) {
                    DirectionType.Yin -> {
                        compassView.setFangWeiIndex(0)
                    }
                    DirectionType.Yang -> {
                        compassView.setFangWeiIndex(1)
                    }
                    DirectionType.Xi -> {
                        compassView.setFangWeiIndex(2)
                    }
                    DirectionType.Sheng -> {
                        compassView.setFangWeiIndex(3)
                    }
                    else -> {
                        compassView.setFangWeiIndex(4)
                    }
                }
            }

            // 观察数据源
            viewModel.compassBitmap.observe(this@CompassActivity) {
                // Each new bitmap goes to the compass view together with the default compass
                // mipmap resource.
                compassView.setCompassImage(it, R.mipmap.almanac_luopan_default, false)
            }

            // The audio adapter is attached once, and each new list replaces its contents through
            // resetNotify.
            blockFmData.setAdapter(audioAdapter)
            viewModel.audiosLiveData.observe(this@CompassActivity) {
                audioAdapter.resetNotify(it)
            }

            viewModel.floatingData.observe(this@CompassActivity) { item ->
                ivFloating.visibility = if (item.adList.isNullOrEmpty()) View.GONE else View.VISIBLE
                item.adList?.run {
                    if (isEmpty()) {
                        return@observe
                    }
                    val firstAds = first()
                    ivFloating.loadImage(firstAds.img)
                    ivFloating.layoutParams = (ivFloating.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = firstAds.width.dp
                        height = firstAds.height.dp
                        rightMargin = item.right.dp
                        bottomMargin = item.bottom.dp
                    }
                    ivFloating.setOnClick {
                        pageConfig.clickListener?.onClick(item, 0, firstAds)
                    }
                }
            }

            // A true value hides the compass picker and false shows it. Every row is then rebound,
            // so each CompassBinder reapplies its lock filter and captures the new unlock state
            // for clicks.
            CompassAccessManager.accessLiveData().observe(this@CompassActivity) {
                rvCompass.visibility = if (it) View.GONE else View.VISIBLE
                compassAdapter?.run {
                    notifyItemRangeChanged(0, itemCount)
                }
            }

            BroadcastManager.registerCompassChangeBroadcast(this@CompassActivity) {
                // A compass received by broadcast is selected directly, with true passed as the
                // unlock flag.
                viewModel.onCompassClick(root.context, it, true)
            }

            // Loading starts last, once every observer above is registered.
            loadData()
        }
    }

    private fun loadData() {
        viewModel.loadCompassData()
    }

    /**
     * Applies one mode to every dependent view, and ivFullScreen's selected state stores that mode
     * for its own click handler. In full mode the bottom block is hidden, the exit block and
     * direction background appear, page scrolling stops and the compass view handles touch.
     * Entering full mode also calls applyScale(0f) and hides the direction selector. Leaving
     * resets the compass layout and shows the selector again only if direction markers are
     * enabled.
     */
    private fun showAndExitFull(isFull: Boolean) {
        viewBinding.ivFullScreen.isSelected = isFull
        viewBinding.blockBottom.visibility = if (isFull) View.GONE else View.VISIBLE
        viewBinding.blockFullExit.visibility = if (isFull) View.VISIBLE else View.GONE
        viewBinding.ivCompassDirectionBg.visibility = if (isFull) View.VISIBLE else View.GONE
        viewBinding.scrollView.setScrollingEnabled(!isFull)
        viewBinding.compassView.setIsNeedHandleTouchEvent(isFull)
        if (isFull) {
            viewBinding.ivFullScreen.text = "复位"
            viewBinding.compassView.applyScale(0f)
            viewBinding.rgDirection.visibility = View.GONE
            viewBinding.tvDirection.visibility = View.GONE
        } else {
            viewBinding.ivFullScreen.text = "全屏"
            viewBinding.compassView.resetLayout()
            if (viewBinding.compassView.isFangWeiEnabled()) {
                viewBinding.rgDirection.visibility = View.VISIBLE
                viewBinding.tvDirection.visibility = View.VISIBLE
            }
        }
    }


}
