/*
 * Shows compass skins in two lists, an HD list and a common list, and lets the user either buy a
 * locked skin or switch to an unlocked one. Both lists share one ViewModel and are rebound in full
 * by updateUI when the chosen compass changes or a vip or fengshui payment broadcast arrives. Each
 * row reads VipManager and the ViewModel's picked compass at bind time. Initial data comes from
 * loadCompassData, which runs after the observers and receivers are registered.
 */
package com.velviria.almanac.almanac.luopan.activity

import app.urls.EventTracker
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacActivityCompassSkinBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCompassCompassBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCompassHdBinding
import com.velviria.almanac.almanac.luopan.LuoPanBuyActivity
import com.velviria.almanac.almanac.luopan.vm.CompassSkinVm
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.onClick
import oms.mmc.fast.multitype.RAdapter
import vip.VipManager

class CompassSkinActivity : BindingBaseUI<AlmanacActivityCompassSkinBinding>() {
    /**
     * Shared by both binders, which ask it which compass is picked and send row picks to it.
     */
    private val viewModel by viewModels<CompassSkinVm>()
    override fun initViews() {
        EventTracker.track(this, "V550_luopan_theme")
        viewBinding.titleBar.setLeftIconClick { finish() }
        val currentCompassData = viewModel.currentCompassData
        // The button text depends on isPickerCompass, so any change to the current compass must
        // rebind every row.
        currentCompassData.observe(this) { updateUI() }
        // A successful vip or fengshui payment can unlock skins, and rebinding makes each row read
        // VipManager again. Orders with other module names, or with no payModule, are ignored.
        BroadcastManager.registerPayBroadcast(this) { order ->
            if (order.payModule?.name == "vip" || order.payModule?.name == "fengshui") {
                updateUI()
            }
        }
        // Compass changes from elsewhere reach the ViewModel with false as the second argument,
        // while row clicks use the one-argument form.
        BroadcastManager.registerCompassChangeBroadcast(this) {
            viewModel.onPickerCompass(it, false)
        }
        // Runs last, so the observer above already sees the first value.
        viewModel.loadCompassData(true, false)
    }

    private fun updateUI() {
        // Rebinds every existing row without swapping the data. Either adapter is skipped if the
        // binding has not set it.
        viewBinding.hdAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        viewBinding.commonAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
    }

    /**
     * Each adapter maps the same Compass type to a different binder, so the same data class shows
     * with two layouts.
     */
    override fun initBinding(binding: AlmanacActivityCompassSkinBinding) {
        binding.vm = viewModel
        binding.hdAdapter = RAdapter().also { adapter ->
            adapter.register(Compass::class.java, HdCompassBinder())
        }
        binding.commonAdapter = RAdapter().also { adapter ->
            adapter.register(Compass::class.java, CompassCompassBinder())
        }
    }

    inner class HdCompassBinder : ViewBindingItemBinderV2<Compass, AlmanacItemCompassHdBinding>() {
        override fun bindItem(
            binding: AlmanacItemCompassHdBinding,
            data: Compass,
            holder: RecyclerHolder
        ) {
            binding.data = data
            // This flag is a snapshot taken at bind time. It stays stale until updateUI rebinds
            // the row.
            binding.isUnLock = VipManager.isUnlocked(data.tag)
            // A tap on the name opens the intro when the skin has details. Otherwise it behaves
            // like a tap on the whole row.
            binding.tvName.onClick {
                if (data.isHaveDetails()) {
                    CompassIntroActivity.start(it.context, data)
                } else {
                    binding.root.callOnClick()
                }
            }
            // A locked skin opens the purchase screen, and an unlocked skin that is not current
            // becomes the picked one. A tap on the current skin does nothing.
            binding.root.onClick {
                if (!VipManager.isUnlocked(data.tag)) {
                    openCompassBuyActivity()
                } else {
                    if (!viewModel.isPickerCompass(data)) {
                        viewModel.onPickerCompass(data)
                    }
                }
            }
            // The button has three states: locked shows the unlock text on the vip-lock
            // background, the picked skin shows the current text in the tint colour, and any other
            // unlocked skin shows the switch text in white.
            if (!VipManager.isUnlocked(data.tag)) {
                binding.btnButton.text = "解锁"
                binding.btnButton.setTextColor(Color.parseColor("#A85400"))
                binding.btnButton.setBackgroundResource(R.drawable.almanac_button_vip_lock)
            } else {
                val parseColor = Color.parseColor("#E04F4C")
                // The tint is set before the background in both unlocked branches, so both get the
                // same colour.
                binding.btnButton.backgroundTintList = ColorStateList.valueOf(parseColor)
                if (viewModel.isPickerCompass(data)) {
                    binding.btnButton.text = "当前"
                    binding.btnButton.setTextColor(parseColor)
                    binding.btnButton.setBackgroundResource(R.drawable.almanac_button_using)
                } else {
                    binding.btnButton.text = "切换"
                    binding.btnButton.setTextColor(Color.WHITE)
                    binding.btnButton.setBackgroundResource(R.drawable.base_shape_tint_radius25)
                }
            }
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacItemCompassHdBinding {
            return AlmanacItemCompassHdBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * 打开风水罗盘购买界面
     */
    internal fun openCompassBuyActivity() {
        startActivity(Intent(this, LuoPanBuyActivity::class.java))
    }

    /**
     * Uses the same lock, pick and button rules as HdCompassBinder, but has no separate name-tap
     * handling.
     */
    inner class CompassCompassBinder :
        ViewBindingItemBinderV2<Compass, AlmanacItemCompassCompassBinding>() {
        override fun bindItem(
            binding: AlmanacItemCompassCompassBinding,
            data: Compass,
            holder: RecyclerHolder
        ) {
            binding.data = data
            binding.isUnLock = VipManager.isUnlocked(data.tag)
            binding.root.onClick {
                if (!VipManager.isUnlocked(data.tag)) {
                    openCompassBuyActivity()
                } else {
                    if (!viewModel.isPickerCompass(data)) {
                        viewModel.onPickerCompass(data)
                    }
                }
            }
            if (!VipManager.isUnlocked(data.tag)) {
                binding.btnButton.text = "解锁"
                binding.btnButton.setTextColor(Color.parseColor("#A85400"))
                binding.btnButton.setBackgroundResource(R.drawable.almanac_button_vip_lock)
            } else {
                val parseColor = Color.parseColor("#E04F4C")
                binding.btnButton.backgroundTintList = ColorStateList.valueOf(parseColor)
                if (viewModel.isPickerCompass(data)) {
                    binding.btnButton.text = "当前"
                    binding.btnButton.setTextColor(parseColor)
                    binding.btnButton.setBackgroundResource(R.drawable.almanac_button_using)
                } else {
                    binding.btnButton.text = "切换"
                    binding.btnButton.setTextColor(Color.WHITE)
                    binding.btnButton.setBackgroundResource(R.drawable.base_shape_tint_radius25)
                }
            }
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacItemCompassCompassBinding {
            return AlmanacItemCompassCompassBinding.inflate(inflater, parent, false)
        }
    }

    companion object {
        /**
         * Works from any Context. The new-task flag is added only when ToastUtils.asActivity
         * resolves no activity.
         */
        fun start(context: Context) {
            val intent = Intent(context, CompassSkinActivity::class.java).apply {
                // Outside an activity context a new task is required
                if (ToastUtils.asActivity(context) == null) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }
}
