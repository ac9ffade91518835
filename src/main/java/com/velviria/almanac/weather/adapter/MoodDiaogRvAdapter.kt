/*
 * Shows a list of chips, one per string entry, and keeps one drawn as selected. Each entry is
 * split on the "-_-" separator: part 0 is the chip text, and parts 1 to 3 go to the
 * MoonItemClickListener on a tap. The selection is held in two places that bind and click keep in
 * step. selectIndex decides the styling on rebind, while oldText lets a tap restyle the previously
 * selected view at once, without notifying the adapter.
 */
package com.velviria.almanac.weather.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velviria.almanac.weather.R

class MoodDiaogRvAdapter : RecyclerView.Adapter<MoodDiaogRvAdapter.Mdra>() {

    private var data = mutableListOf<String>()
    /**
     * Position drawn as selected on bind. Taps restyle views directly and also update this, so a
     * later rebind keeps the highlight on the tapped chip.
     */
    var selectIndex = 0
    /**
     * This is the view currently styled as selected, or null once it has been recycled for another
     * row. A tap greys it before highlighting the new one.
     */
    private var oldText: TextView? = null
    private var callback: MoonItemClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    fun setCallback(callback: MoonItemClickListener) {
        this.callback = callback
    }

    fun setDate(data: Array<String>, index: Int) {
        this.data = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Mdra, position: Int) {
        // For example, "a-_-b-_-c-_-d" gives [a, b, c, d]. An entry with fewer than four parts
        // still binds, but the tap handler below indexes parts 1 to 3.
        val temp = data[position].split("-_-")
        val name = temp[0]
        holder.name.text = name
        if (selectIndex == position) {
            holder.itemView.setBackgroundResource(R.drawable.corner_round_maincolor_shape)
            (holder.itemView as TextView).setTextColor(0xFFFFFFFF.toInt())
            // Tracks the view currently bound to the selected row.
            oldText = holder.itemView as TextView
        } else {
            holder.itemView.setBackgroundResource(R.drawable.corner_round_gray_shape)
            (holder.itemView as TextView).setTextColor(Color.parseColor("#666666"))
            // A recycled holder that last showed the selected row drops the reference here.
            // Otherwise the next tap would grey a view that now shows another entry.
            if (oldText === holder.itemView) {
                oldText = null
            }
        }
        holder.itemView.setOnClickListener {
            oldText?.setBackgroundResource(R.drawable.corner_round_gray_shape)
            oldText?.setTextColor(Color.parseColor("#666666"))
            holder.itemView.setBackgroundResource(R.drawable.corner_round_maincolor_shape)
            (holder.itemView as TextView).setTextColor(0xFFFFFFFF.toInt())
            oldText = holder.itemView as TextView
            // The position is read at tap time rather than captured, because the row may have
            // moved since this bind.
            selectIndex = holder.adapterPosition
            // Parts 2 and 1 are passed in swapped order, so the third field arrives as yi and the
            // second as ji.
            callback?.onClickMoonItem(name, temp[2], temp[1], temp[3])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Mdra {
        return Mdra(LayoutInflater.from(parent.context).inflate(R.layout.alc_item_moon_name, parent, false))
    }

    class Mdra(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.alcMoonNameTv)
    }

    interface MoonItemClickListener {
        fun onClickMoonItem(name: String, yi: String, ji: String, life: String)
    }
}
