/*
 * Shows a row of color choices for a widget: an optional none cell, a color picker cell, then one
 * cell per color string. setData prepends blank placeholders so that the position-based view types
 * line up with those cells, and each color cell parses its string to compare it with currentColor.
 * Clicking none or a color stores the choice in currentColor, whose setter redraws every cell, and
 * reports it with the cell position through itemClick; the picker cell only calls colorPicker.
 * currentType is handed to every color cell when it is bound, and changing it also redraws the
 * list.
 */
package com.velviria.almanac.base.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.R
import com.velviria.almanac.base.databinding.AlcItemWidgetStyleNoneBinding
import com.velviria.almanac.base.databinding.AlcWidgetItemColorBinding
import com.velviria.almanac.base.databinding.AlcWidgetItemSelectColorBinding
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.widget.ColorView
import display.DensityUtil

class WidgetColorAdapter(
    val hasNone: Boolean = false,
    val colorPicker: () -> Unit,
    val itemClick: (currentColor: Int, position: Int) -> Unit
) : BaseBindingAdapter<String, AlcWidgetItemColorBinding>() {

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_BG = 1

        const val ITEM_TYPE_NONE = -1
        const val ITEM_TYPE_SELECT_COLOR = 0
        const val ITEM_TYPE_COLOR = 1
    }

    /**
     * The accessors get JVM names so they do not clash with the explicit setCurrentType,
     * getCurrentColor and setCurrentColor functions, which have the signatures Kotlin would
     * otherwise generate for these properties.
     */
    var currentType = TYPE_TEXT
        @JvmName("currentTypeValue") get
        @JvmName("updateCurrentType") set(value) { field = value; notifyDataSetChanged() }

    fun setCurrentType(value: Int) {
        currentType = value
    }
    /**
     * Chosen color as an ARGB int in the form Color.parseColor produces; the none cell stores and
     * checks for 0.
     */
    var currentColor = -1
        @JvmName("currentColorValue") get
        @JvmName("updateCurrentColor") set(value) { field = value; notifyDataSetChanged() }

    fun getCurrentColor() = currentColor

    fun setCurrentColor(value: Int) {
        currentColor = value
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Types depend only on position: with hasNone, 0 is none, 1 is the picker and 2 onward are
     * colors; without it, 0 is the picker and 1 onward are colors.
     */
    public override fun getItemViewType(position: Int): Int {
        return if (hasNone) {
            when (position) {
                0 -> ITEM_TYPE_NONE
                1 -> ITEM_TYPE_SELECT_COLOR
                else -> ITEM_TYPE_COLOR
            }
        } else {
            when (position) {
                0 -> ITEM_TYPE_SELECT_COLOR
                else -> ITEM_TYPE_COLOR
            }
        }
    }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding = when (viewType) {
        ITEM_TYPE_NONE -> {
            AlcItemWidgetStyleNoneBinding.inflate(parent.layoutInflater, parent, false)
        }
        ITEM_TYPE_SELECT_COLOR -> {
            AlcWidgetItemSelectColorBinding.inflate(parent.layoutInflater, parent, false)
        }
        else -> {
            AlcWidgetItemColorBinding.inflate(parent.layoutInflater, parent, false)
        }
    }

    fun setData(data: MutableList<String>?) {
        // Copies the list and puts one blank placeholder per special cell at its front (two with
        // hasNone), so that the first color entry follows the none and picker cells. A blank the
        // caller already put first (the background rows do) counts as the none cell's.
        val list = data?.toMutableList()
        // For example, with hasNone both ["#FF0000"] and ["", "#FF0000"] become ["", "",
        // "#FF0000"]; without hasNone, ["#FF0000"] becomes ["", "#FF0000"].
        if (hasNone && list?.firstOrNull() != "") list?.add(0, "")
        list?.add(0, "")
        resetNotify(list)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val item = getItem(position)
        val viewType = getItemViewType(position)

        when (viewType) {
            ITEM_TYPE_NONE -> {
                (holder.getView(R.id.ivNone) as ImageView).apply {
                    this.isSelected = currentColor == 0
                    val lp = this.layoutParams as LinearLayout.LayoutParams?
                    lp?.rightMargin = DensityUtil.dp2px(8f)
                    this.layoutParams = lp
                    this.setOnClickListener {
                        currentColor = 0
                        itemClick(currentColor, position)
                        notifyDataSetChanged()
                    }
                }
            }
            ITEM_TYPE_SELECT_COLOR -> {
                (holder.getView(R.id.ivSelected) as ImageView).apply {
                    this.setOnClickListener {
                        colorPicker()
                    }
                }
            }
            ITEM_TYPE_COLOR -> {
                try {
                    (holder.getView(R.id.ringView) as ColorView).apply {
                        // The color view receives the adapter's TYPE_TEXT or TYPE_BG value on
                        // every bind, so a recycled cell never keeps the type from an earlier
                        // bind.
                        currentType = this@WidgetColorAdapter.currentType
                        color = item
                        // For "#FF0000" this gives 0xFFFF0000 as a signed Int, and the check mark
                        // shows only when currentColor equals it exactly; a string parseColor
                        // rejects throws, and the catch below skips the rest of this cell's
                        // binding.
                        val intColor = Color.parseColor(item)
                        (holder.getView(R.id.ivSelected) as ImageView).apply {
                            this.visibility =
                                if (currentColor != intColor) View.GONE else View.VISIBLE
                        }
                        holder.itemView.setOnClickListener {
                            currentColor = intColor
                            itemClick(currentColor, position)
                            notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
