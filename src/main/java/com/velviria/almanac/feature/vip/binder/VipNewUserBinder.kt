/*
 * Binds an AdBlockModel as the new-user gift block and runs a countdown while the block is on
 * screen. bindItem sets margins and grid spacing, parses the extend JSON into ExtraData, stores
 * both on the binding and routes clicks to pageConfig.clickListener. On attach, the stored
 * ExtraData and the VIP service creation time fix an end time, and a CountDownTimer writes the
 * remaining time to tvTick and calls onTimerFinish at zero. Detaching cancels the timer.
 */
package com.velviria.almanac.feature.vip.binder

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import vip.VipManager
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.block.BaseBinderBlockContentRatioImg
import com.velviria.almanac.bus.divider.GridDecoration
import com.velviria.almanac.expansion.formatTime
import app.calendar.CalendarUtils.parseCalendar as parseCalendar
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.feature.databinding.VipBinderNewUserBinding
import display.DensityUtil as DensityUtil2
import java.io.Serializable
import java.util.Calendar
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * Vip页-新用户礼包
 */
class VipNewUserBinder(
    private val pageConfig: BCPageConfig,
    private val onTimerFinish: () -> Unit
) : ViewBindingItemBinderV2<AdBlockModel, VipBinderNewUserBinding>() {

    override fun bindItem(binding: VipBinderNewUserBinding, item: AdBlockModel, holder: RecyclerHolder) {
        /// 间距
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(
                DensityUtil2.dpToPx(item.left),
                DensityUtil2.dpToPx(item.top),
                DensityUtil2.dpToPx(item.right),
                DensityUtil2.dpToPx(item.bottom)
            )
        }

        /// 换行间距
        val itemDecoration = binding.rvBlock.itemDecorationCount.let {
            // Reuses the decoration already on rvBlock when a recycled view is bound again, so
            // spacing is not stacked on each bind; the cast expects index 0 to hold a
            // GridDecoration.
            if (it > 0) {
                binding.rvBlock.getItemDecorationAt(0) as GridDecoration
            } else {
                GridDecoration().apply { binding.rvBlock.addItemDecoration(this) }
            }
        }
        itemDecoration.setSizeDp(item.blockHorizontalMargin, item.blockVerticalMargin)

        binding.data = item

        /// 解析数据
        val extraData: ExtraData? = item.extend
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                // Malformed JSON gives null instead of throwing, and a null or empty extend also
                // leaves extraData null, which later keeps the countdown from starting.
                try {
                    val type = object : TypeToken<ExtraData>() {}.type
                    Gson().fromJson<ExtraData>(it, type)
                } catch (_: Exception) {
                    null
                }
            }
        binding.extraData = extraData

        binding.adapter?.setOnChildItemClick { i, child ->
            pageConfig.clickListener?.onClick(item, i, child as AdContentModel)
        }
        // A click on the block itself reports position 0 with no child, while taps on inner items
        // pass their index and AdContentModel.
        binding.root.setOnClick {
            pageConfig.clickListener?.onClick(item, 0, null)
        }
    }

    data class ExtraData(
        val title: String?,
        val subtitle: String?,
        @SerializedName("expire_date")
        val expireDate: Long = 0
    ) : Serializable

    /**
     * One timer field serves every item this binder shows, so attaching another item cancels the
     * running timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onViewAttachedToWindow(holder: RecyclerHolder) {
        super.onViewAttachedToWindow(holder)
        val binding = holder.binding as VipBinderNewUserBinding
        val extraData = binding.extraData ?: return

        /// 倒计时
        val lhlVip = VipManager.serviceLiveData.value
        // The start time is the VIP service creation time; without a service value or createdAt no
        // timer starts. expireDate is in seconds, so 86400 puts the end time 86,400,000 ms later.
        val startTime = lhlVip?.createdAt?.let { parseCalendar(it, "yyyy-MM-dd HH:mm:ss") }?.timeInMillis ?: return
        val endTime = startTime + extraData.expireDate * 1000

        val current = Calendar.getInstance().timeInMillis
        // A timer is built only while now lies in [startTime, endTime).
        if (startTime <= current && current < endTime) {
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(endTime - current, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvTick.text = buildString {
                        // The day count is added only when more than 24 hours remain; for example,
                        // 90,000,000 ms gives 1天 before the time part.
                        if (millisUntilFinished > 24 * 60 * 60 * 1000) {
                            append("${millisUntilFinished / (24 * 60 * 60 * 1000)}天")
                        }
                        append(formatTime(millisUntilFinished - 24 * 60 * 60 * 1000, "HH:mm:ss"))
                    }
                }

                override fun onFinish() {
                    onTimerFinish()
                }
            }.apply { start() }
        }

    }

    override fun onViewDetachedFromWindow(holder: RecyclerHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops ticking while off screen; the next attach builds a new timer from the current
        // time.
        countDownTimer?.cancel()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VipBinderNewUserBinding {
        val binding = VipBinderNewUserBinding.inflate(inflater, parent, false)
        // Each inflated view gets its own child adapter, with AdContentModel items drawn by
        // BaseBinderBlockContentRatioImg.
        binding.adapter = BaseMultiTypeAdapter().apply {
            register(AdContentModel::class.java, BaseBinderBlockContentRatioImg())
        }
        return binding
    }

}
