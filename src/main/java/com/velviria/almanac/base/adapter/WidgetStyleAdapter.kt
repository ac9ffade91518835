/*
 * Lists widget style rules, where each rule's content is JSON that is parsed into a WidgetStyle
 * whenever its view type or name is needed. A rule whose parsed style has a non-blank url gets a
 * named text cell with an optional VIP badge, and any other rule gets the none icon. The
 * highlighted rule is the one whose id equals currentSelect, whose setter redraws the list. Clicks
 * only pass the rule to itemClick, so the caller decides when currentSelect changes.
 */
package com.velviria.almanac.base.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.R
import com.velviria.almanac.base.bean.WidgetRule
import com.velviria.almanac.base.bean.WidgetStyle
import com.velviria.almanac.base.databinding.AlcItemWidgetStyleNoneBinding
import com.velviria.almanac.base.databinding.AlcItemWidgetStyleNormalBinding
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.util.res.GsonUtils
import display.DensityUtil as DensityUtils

class WidgetStyleAdapter(
    val type: String? = "",
    val itemClick: (item: WidgetRule) -> Unit
) : BaseBindingAdapter<WidgetRule, AlcItemWidgetStyleNormalBinding>() {

    companion object {
        const val WIDGET_STYLE_NONE = 0
        const val WIDGET_STYLE_NORMAL = 1
    }

    var currentSelect = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Linear scan that returns the first rule with that id, or null when no rule has it.
     */
    fun getItemById(id: Int): WidgetRule? {
        adapterItems.forEachIndexed { index, item ->
            if (item.id == id) return item
        }
        return null
    }

    /**
     * Parses the content of the first rule with a matching id, so if two rules share an id, the
     * first one's content decides the view type of both.
     */
    fun getItemConfig(id: Int?): WidgetStyle? {
        adapterItems.forEachIndexed { index, item ->
            if (item.id == id) return GsonUtils.fromJson(
                item.content,
                WidgetStyle::class.java
            )
        }
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        getItemConfig(getItem(position).id)?.let { item ->
            if (!item.url.isNullOrBlank()) {
                return WIDGET_STYLE_NORMAL
            }
        }
        return WIDGET_STYLE_NONE
    }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            WIDGET_STYLE_NONE -> {
                AlcItemWidgetStyleNoneBinding.inflate(parent.layoutInflater, parent, false)
            }
            else -> {
                AlcItemWidgetStyleNormalBinding.inflate(parent.layoutInflater, parent, false)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val viewType = getItemViewType(position)
        val item = getItem(position)

        when (viewType) {
            WIDGET_STYLE_NONE -> {
                holder.getImageView(R.id.ivNone)?.apply {
                    this.isSelected = currentSelect == item.id
                }?.setOnClickListener {
                    itemClick(item)
                }
            }
            else -> {
                val tvName = holder.getTextView(R.id.tvName)
                val tvVip = holder.getTextView(R.id.tvVip)

                tvName?.apply {
                    // Text size and padding are set on every bind, in both branches, because a
                    // recycled cell keeps whatever an earlier bind gave it.
                    if (type == "gj_dzmy") {
                        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        this.setPadding(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0)
                    } else {
                        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        this.setPadding(DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10), 0)
                    }
                }
                val config = GsonUtils.fromJson(item.content, WidgetStyle::class.java)
                tvName?.text = config?.name

                tvVip?.apply {
                    // Only an is_vip value of 1 shows the badge; any other value hides it.
                    this.visibility = if (item.is_vip == 1) View.VISIBLE else View.GONE
                }

                // Clicking does not move the highlight here; it changes only when currentSelect is
                // assigned.
                tvName?.apply {
                    this.isSelected = currentSelect == item.id
                }?.setOnClickListener {
                    itemClick(item)
                }
            }
        }
    }
}
