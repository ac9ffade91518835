/*
 * Shows the user's saved widgets as a list in which each row previews the widget image and name,
 * offers an install action, and in edit mode a delete action. The constructor's size picks the
 * preview dimensions when a row view is created and the background border when it is bound.
 * Toggling isEdit rebinds every row, swapping the install button for the delete icon. Tapping a
 * row logs a click event and, if the widget type maps to a screen, opens that screen with the
 * widget's id and type.
 */
package com.velviria.almanac.widget.adapter

import app.urls.EventTracker
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.activity.WoodFishConfigActivity
import com.velviria.almanac.widget.databinding.AlcItemMyWidgetBinding
import display.DensityUtil as DensityUtils
import services.AppServices

/**
 * The install and delete callbacks are supplied by the owner; the adapter removes the row itself
 * before invoking deleteClick.
 */
class MyWidgetAdapter(
    val size: Int, val installClick: (WidgetBean) -> Unit, val deleteClick: (Int, WidgetBean) -> Unit
) : BaseBindingAdapter<WidgetBean, AlcItemMyWidgetBinding>() {

    /**
     * Every assignment, even of the same value, refreshes all rows, since onBindViewHolder reads
     * the visibility of the install and delete controls from this flag.
     */
    var isEdit: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding = AlcItemMyWidgetBinding.inflate(parent.layoutInflater, parent, false)
        val layoutParams = when (size) {// preview image size depends on the widget size
            2 -> LinearLayout.LayoutParams(DensityUtils.dp2px(150), DensityUtils.dp2px(70))
            3 -> LinearLayout.LayoutParams(DensityUtils.dp2px(70), DensityUtils.dp2px(95))
            // Any size other than 2, 3 or 4 falls back to a 70 by 70 dp square; for example, size
            // 4 gives 100 by 100 dp and size 3 gives 70 by 95 dp.
            4 -> LinearLayout.LayoutParams(DensityUtils.dp2px(100), DensityUtils.dp2px(100))
            else -> LinearLayout.LayoutParams(DensityUtils.dp2px(70), DensityUtils.dp2px(70))
        }
        binding.ivImage.layoutParams = layoutParams
        return binding
    }

    override fun onBindViewHolder(holder: RecyclerHolder, binding: AlcItemMyWidgetBinding, data: WidgetBean) {
        // Types containing gj_mylq take the r20 border whatever the size; otherwise sizes 2 and 4
        // take r8, and every other size, such as 3, takes r12.
        if (data.type?.contains("gj_mylq") == true) {
            binding.ivImage.setBackgroundResource(R.drawable.widget_bg_border_r20)
        } else {
            if (size == 4 || size == 2) {
                binding.ivImage.setBackgroundResource(R.drawable.widget_bg_border_r8)
            } else {
                binding.ivImage.setBackgroundResource(R.drawable.widget_bg_border_r12)
            }
        }
        binding.ivImage.setImageBitmap(PendingIntentHelper.iconToBitmap(data.icon))
        binding.tvName.text = data.name
        binding.tvInstall.onClick {
            installClick(data)
        }
        // In edit mode the install button is hidden and the delete icon shown; outside edit mode
        // it is the reverse.
        binding.tvInstall.isVisible = !isEdit
        binding.ivDelete.isGone = !isEdit
        binding.ivDelete.onClick {
            // The position is read at click time rather than captured at bind, so it follows rows
            // that shift after earlier removals; itemCount is read after remove, so deleteClick
            // receives the count as left by that call.
            remove(holder.absoluteAdapterPosition)
            deleteClick(itemCount, data)
        }

        binding.root.onClick {
            jumpAction(holder.context, data.type, data.id)
        }
    }

    private fun jumpAction(context: Context?, type: String?, id: Int) {
        // The click is tracked before the type is resolved, so it is logged even when no screen
        // opens.
        EventTracker.trackEvent(context, "V570_widgetMine_widget_click", type)
        // Types are matched by substring, and the first matching branch wins, so a type containing
        // several keys opens the screen of the earliest one; a null or unmatched type yields null.
        val target = when {
            type?.contains("gj_dzmy") == true -> {
                WoodFishConfigActivity::class.java
            }

            type?.contains("ys_sxyc") == true -> {
                AppServices.getInstance().getShengXiaoService().getActivityClass()
            }

            type?.contains("qfky_qfmd_mv") == true -> {
                AppServices.getInstance().getQfkyService().getQfmdMvActivity()
            }

            type?.contains("qfky_qfmd_s") == true -> {
                AppServices.getInstance().getQfkyService().getQfmdSActivity()
            }

            type?.contains("qfky_ddfy_mv") == true -> {
                AppServices.getInstance().getQfkyService().getDdfyMvActivity()
            }

            type?.contains("qfky_ddfy_s") == true -> {
                AppServices.getInstance().getQfkyService().getDdfySActivity()
            }

            type?.contains("ys_bzpp") == true -> {
                AppServices.getInstance().getBaZiService().getMainActivityClass()
            }

            type?.contains("ys_zwds") == true -> {
                AppServices.getInstance().getZiWeiService().getActivityClass()
            }

            type?.contains("gj_mylq") == true -> {
                AppServices.getInstance().getGarraTixService().getActivityClass()
            }

            type?.contains("qfky_qft") == true -> {
                AppServices.getInstance().getQfkyService().getQftActivity()
            }

            type?.contains("rl_hltq_m") == true -> {
                AppServices.getInstance().getWidgetProvider().getWeatherConfigActivity()
            }

            type?.contains("rl_yl_l") == true -> {
                AppServices.getInstance().getWidgetProvider().getCalendar4x4ConfigActivity()
            }

            type?.contains("rl_jrhl") == true -> {
                AppServices.getInstance().getWidgetProvider().getHuangLi4x4ConfigActivity()
            }

            type?.contains("rl_mrrl_s") == true -> {
                AppServices.getInstance().getWidgetProvider().getCalendar2x2ConfigActivity()
            }

            type?.contains("rl_jryj") == true -> {
                AppServices.getInstance().getWidgetProvider().getYiJi2x2ConfigActivity()
            }

            type?.contains("nl_2x3") == true -> {
                AppServices.getInstance().getWidgetProvider().getLunar2x3ConfigActivity()
            }

            type?.contains("nl_4x3") == true -> {
                AppServices.getInstance().getWidgetProvider().getLunar4x3ConfigActivity()
            }

            type?.contains("ztl_zl_mv") == true -> {
                AppServices.getInstance().getWidgetProvider().getWeek4x2ConfigActivity()
            }

            else -> null
        }
        // An activity is started only for a resolved target; the extras carry the widget id, its
        // type and a FROM value of 1 for the opened screen.
        if (target != null) {
            val intent = Intent(context, target)
            intent.putExtra("ID", id)
            intent.putExtra("TYPE", type)
            intent.putExtra("FROM", 1)
            context?.startActivity(intent)
        }
    }


}
