/*
 * Shows a compass whose needle and tilt follow device sensor readings, with four direction labels
 * refreshed on every reading, and lists analysis rows for a compass configuration passed in as a
 * JSON extra. The extra is parsed in initViews and handed to CompassAiVm, which loads the rows
 * shown through the RAdapter set up in initBinding. Skin-change broadcasts feed the same view
 * model path, and new bitmaps re-zoom the view. Payment broadcasts for the vip module rebind the
 * rows so their lock state is recomputed.
 */
package com.velviria.almanac.almanac.luopan.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.CompassParseData
import com.velviria.almanac.almanac.databinding.AlmanacActivityCompassAiBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCompassInfoBinding
import com.velviria.almanac.almanac.luopan.vm.CompassAiVm
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.luopan.CompassSensorManager
import com.velviria.almanac.system.MultiplePermissionsLauncher
import app.push.VipHelper
import kotlin.math.sin
import oms.mmc.fast.multitype.RAdapter
import app.urls.EventTracker
import vip.VipManager

class CompassAiActivity : BindingBaseUI<AlmanacActivityCompassAiBinding>() {

    companion object {
        /**
         * Returns without launching on null or empty data, so the activity is only opened with a
         * non-empty "Data" extra, which initViews reads back under the same key.
         */
        fun start(context: Context, data: String?) {
            if (data.isNullOrEmpty()) return
            val intent = Intent(context, CompassAiActivity::class.java)
            intent.putExtra("Data", data)
            context.startActivity(intent)
        }
    }

    private val viewModel: CompassAiVm by viewModels()

    private val compassSensorManager: CompassSensorManager by lazy { CompassSensorManager(this) }

    private val permissionLauncher: MultiplePermissionsLauncher by lazy { MultiplePermissionsLauncher(this) }

    /**
     * Touching the lazy launcher in onCreate forces it to be built during creation rather than on
     * the first screenshot click.
     */
    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                permissionLauncher // 初始化权限启动器
            }
        })
    }

    override fun initViews() {
        EventTracker.track(this, "V550_luopan_ai")
        with(viewBinding.vCompassView) {
            setIsNeedHandleTouchEvent(false)
            setIsNeedHandleScaleEvent(false)
            setOpenBaseLine(true)
        }

        // Waits for a layout pass with a non-zero width, then sizes the compass to its own
        // measured size and removes itself so this runs once; passes with width 0 leave the
        // listener in place.
        viewBinding.vCompassView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (viewBinding.vCompassView.width > 0) {
                    val windowWidth = viewBinding.vCompassView.width
                    val windowHeight = viewBinding.vCompassView.height
                    viewBinding.vCompassView.setupLayout(windowWidth, windowHeight, 0, windowHeight)
                    viewBinding.vCompassView.zoomAndRecenter(1.2750001f)
                    viewBinding.vCompassView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        // Each new bitmap resets the zoom to the same 1.2750001f factor used at first layout.
        viewModel.currentCompassBitmap.observe(this) {
            viewBinding.vCompassView.setCompassImage(it, R.drawable.default_image_circle, false)
            viewBinding.vCompassView.zoomAndRecenter(1.2750001f)
        }
        BroadcastManager.registerCompassChangeBroadcast(this) { viewModel.onPickerCompassChange(it) }
        // Only payments whose module name is "vip" rebind every row, so CompassParseBinder
        // re-evaluates each lock; if the adapter is null the safe call skips the refresh.
        BroadcastManager.registerPayBroadcast(this) {
            if (it.payModule?.name == "vip") {
                viewBinding.adapter?.notifyItemRangeChanged(0, viewBinding.adapter?.itemCount ?: 0)
            }
        }

        // Every sensor reading drives the view model, the compass view and all four labels with
        // the same degree; index 0 to 3 selects which direction text each label gets.
        compassSensorManager.setCallback { degree, pitch, roll ->
            val location = doubleArrayOf(sin(Math.toRadians(roll.toDouble())), sin(Math.toRadians(pitch.toDouble())))
            viewModel.onDegreeChange(degree)
            viewBinding.vCompassView.setOrientation(degree, location)
            viewBinding.tvChaoXiang.text = viewModel.getDirectionText(degree, 0)
            viewBinding.tvZuoXiang.text = viewModel.getDirectionText(degree, 1)
            viewBinding.tvGuaXiang.text = viewModel.getDirectionText(degree, 2)
            viewBinding.tvBaGua.text = viewModel.getDirectionText(degree, 3)
        }

        // An empty extra or JSON that fails to parse leaves compass null, so the view model is not
        // updated and no rows are loaded.
        intent.getStringExtra("Data")?.takeIf { it.isNotEmpty() }?.let {
            val compass: Compass? = try {
                Gson().fromJson(it, object : TypeToken<Compass>() {}.type)
            } catch (e: Exception) {
                null
            }
            if (compass != null) {
                viewModel.onPickerCompassChange(compass)
                viewModel.loadCompassParseData()
            }
        }
    }

    override fun initBinding(binding: AlmanacActivityCompassAiBinding) {
        binding.vm = viewModel
        binding.adapter = RAdapter().apply {
            register(CompassParseData::class.java, CompassParseBinder())
        }
        binding.titleBar.setLeftIconClick {
            finish()
        }
        binding.vCompassChange.onClick {
            CompassSkinActivity.start(it.context)
        }
        binding.vCompassScreenshot.onClick {
            viewModel.savePicture(permissionLauncher, binding.stateView)
        }
    }

    inner class CompassParseBinder : ViewBindingItemBinderV2<CompassParseData, AlmanacItemCompassInfoBinding>() {
        override fun onBindViewHolder(binding: AlmanacItemCompassInfoBinding, data: CompassParseData, holder: RecyclerHolder) {
            binding.data = data
            // The flag is true when the row is not marked 1 or the user has access; a row with
            // isVip 1 and no access gives false.
            binding.isVip = data.isVip != 1 || VipManager.hasAccess()
            binding.btnLock.onClick { VipHelper.openVipIntro(it.context) }
        }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacItemCompassInfoBinding {
            return AlmanacItemCompassInfoBinding.inflate(inflater, parent, false)
        }
    }
}
