/*
 * Lists festival category codes for the user to reorder. Each Int item is shown as a localized
 * category name, and onItemMove moves an item to its new slot by adjacent swaps in adapterItems
 * before reporting the move, so the order of adapterItems is the new order.
 */
package com.velviria.almanac.main.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.main.R
import com.velviria.almanac.main.databinding.MainItemSortFestivalBinding
import java.util.Collections

class SortFestivalAdapter : BaseBindingAdapter<Int, MainItemSortFestivalBinding>(), ItemMoveListener
{
    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding
    {
        return MainItemSortFestivalBinding.inflate(parent.layoutInflater, parent, false)
    }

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

    override fun onBindViewHolder(holder: RecyclerHolder, binding: MainItemSortFestivalBinding, data: Int)
    {
        // Codes 1 to 4 map to the domestic, tradition, fo and dao strings; any other code,
        // including 0, shows the international string.
        binding.tvName.text = when (data)
        {
            1 -> holder.getString(R.string.app_festival_domestic)
            2 -> holder.getString(R.string.app_festival_tradition)
            3 -> holder.getString(R.string.app_festival_fo)
            4 -> holder.getString(R.string.app_festival_dao)
            else -> holder.getString(R.string.app_festival_international)
        }
    }
}
