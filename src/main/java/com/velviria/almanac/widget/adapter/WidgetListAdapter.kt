/*
 * Lists widgets, each with its icon, name and a select control. The image box size comes from the
 * size passed in, and the border depends on the widget type and that size. Only the select control
 * reports a tap, handing the widget to itemClick.
 */
package com.velviria.almanac.widget.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.expansion.layoutInflater
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcItemWidgetListBinding
import display.DensityUtil as DensityUtils

class WidgetListAdapter(val size: Int, val itemClick: (WidgetBean) -> Unit) :
    BaseBindingAdapter<WidgetBean,AlcItemWidgetListBinding>() {

    override fun onCreateViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        val viewBinding =
            AlcItemWidgetListBinding.inflate(parent.layoutInflater, parent, false)
        // Any size other than 2, 3 or 4 falls back to a 70 by 70 dp box. Because size is a val,
        // every view this adapter creates gets the same box.
        val layoutParams = when (size) {
            2 -> LinearLayout.LayoutParams(DensityUtils.dp(150),DensityUtils.dp(70))
            3 -> LinearLayout.LayoutParams(DensityUtils.dp(77),DensityUtils.dp(105))
            4 -> LinearLayout.LayoutParams(DensityUtils.dp(100),DensityUtils.dp(100))
            else ->  LinearLayout.LayoutParams(DensityUtils.dp(70),DensityUtils.dp(70))
        }
        viewBinding.ivImage.layoutParams = layoutParams
        return viewBinding
    }

    override fun onBindViewHolder(
        holder: RecyclerHolder,
        binding: AlcItemWidgetListBinding,
        data: WidgetBean
    ) {
        // A type starting with this prefix gets the r20 border whatever the size. A null type
        // compares false and falls through to the size rule, where 2 and 4 get r8 and all other
        // sizes get r12.
        if (data.type?.startsWith("gj_mylq") == true) {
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

        // The listener sits on the select control only, so taps elsewhere on the row do nothing.
        binding.tvSelect.setOnClickListener {
            itemClick(data)
        }
    }


}
