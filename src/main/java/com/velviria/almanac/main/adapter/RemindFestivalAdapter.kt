/*
 * Shows remind festivals in a numbered list with two modes: normal mode shows check marks, and
 * sort mode shows a sort handle in their place. Checked festival types live in currentSelectList;
 * a row click toggles one type and saves all checked types to FestivalListStore in row order,
 * never clearing the last check. Rows are reordered through onItemMove or sent to the top by the
 * sort handle, both by swapping entries of adapterItems.
 */
package com.velviria.almanac.main.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.main.data.RemindFestival
import com.velviria.almanac.main.databinding.MainItemRemindFestivalBinding
import com.velviria.almanac.util.FestivalListStore
import java.util.Collections

class RemindFestivalAdapter : BaseBindingAdapter<RemindFestival, MainItemRemindFestivalBinding>(), ItemMoveListener
{
    var isSortMode = false
        set(value)
        {
            field = value
            notifyDataSetChanged()
        }

    /**
     * 当前的提醒选中的
     */
    @SuppressLint("NotifyDataSetChanged")
    var currentSelectList: MutableList<Int> = mutableListOf()
        set(value)
        {
            field = value
            notifyDataSetChanged()
        }

    fun selectItem(position: Int)
    {
        // Removes by value, since the argument is a festival type.
        if (currentSelectList.contains(position)) currentSelectList.remove(position) else currentSelectList.add(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding
    {
        return MainItemRemindFestivalBinding.inflate(parent.layoutInflater, parent, false)
    }

    // Moves the item one step at a time, e.g. from 1 to 3 swaps (1,2) then (2,3), so the rows in
    // between shift back by one; moving 3 to 1 swaps (3,2) then (2,1).
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    {
        if (fromPosition < toPosition)
        {
            for (i in fromPosition until toPosition) Collections.swap(adapterItems, i, i + 1)
        }
        else
        {
            for (i in fromPosition downTo toPosition + 1) Collections.swap(adapterItems, i, i - 1)
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onBindViewHolder(holder: RecyclerHolder, binding: MainItemRemindFestivalBinding, data: RemindFestival)
    {
        binding.tvNum.text = "${holder.layoutPosition + 1}."
        binding.tvName.text = data.name
        binding.ivCheck.visibility = if (isSortMode) View.GONE else View.VISIBLE
        binding.ivSort.visibility = if (isSortMode) View.VISIBLE else View.GONE
        binding.ivCheck.isSelected = currentSelectList.contains(data.type)
        binding.ivSort.onClick {
            // Row 0 is already on top. Any other row trades places with the first, e.g. tapping D
            // in [A,B,C,D] gives [D,B,C,A], and the full redraw renumbers tvNum.
            if (holder.layoutPosition < 1) return@onClick
            Collections.swap(adapterItems, holder.layoutPosition, 0)
            notifyDataSetChanged()
        }

        binding.root.onClick {
            if (binding.ivCheck.isSelected && currentSelectList.size <= 1) return@onClick
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
            selectItem(data.type)


            // Persist the selected types in list order
            mutableListOf<Int>().apply {
                adapterItems.forEach { festival ->
                    if (currentSelectList.contains(festival.type)) this.add(festival.type)
                    FestivalListStore.setFestivalNotifyTypes(this)
                }
            }
        }
    }
}
