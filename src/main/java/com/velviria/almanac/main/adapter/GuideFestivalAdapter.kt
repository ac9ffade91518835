/*
 * Shows festivals as a checkable list whose checked festival types are kept in currentSelectList
 * rather than in the items. A row click flips its check mark, updates that set through selectItem
 * and saves the checked types to FestivalListStore in row order. A click on a checked row is
 * ignored while the set holds one entry or fewer, so the last check cannot be cleared.
 */
package com.velviria.almanac.main.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.main.data.RemindFestival
import com.velviria.almanac.main.databinding.MainItemGuideFestivalBinding
import com.velviria.almanac.util.FestivalListStore

class GuideFestivalAdapter : BaseBindingAdapter<RemindFestival, MainItemGuideFestivalBinding>()
{
    /**
     * 当前的提醒选中的
     */
    @SuppressLint("NotifyDataSetChanged")
    var currentSelectList: MutableList<Int> = mutableListOf()
        set(value)
        {
            // The assigned list is stored as given, so selectItem later changes the caller's list
            // in place; every row is then rebound to refresh its check mark.
            field = value
            notifyDataSetChanged()
        }

    fun selectItem(position: Int)
    {
        // The argument is a type value, and remove(Int) on a MutableList<Int> removes that value,
        // not the element at that index.
        if (currentSelectList.contains(position)) currentSelectList.remove(position) else currentSelectList.add(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding
    {
        return MainItemGuideFestivalBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, binding: MainItemGuideFestivalBinding, data: RemindFestival)
    {
        binding.tvName.text = data.name
        binding.ivCheck.isSelected = currentSelectList.contains(data.type)
        binding.root.onClick {
            if (binding.ivCheck.isSelected && currentSelectList.size <= 1) return@onClick
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
            selectItem(data.type)


            // Persist the selected types in list order
            mutableListOf<Int>().apply {
                // The store is written on every pass, and the call on the last item carries all
                // checked types, e.g. rows A, B, C with A and C checked end with [A.type, C.type].
                adapterItems.forEach { festival ->
                    if (currentSelectList.contains(festival.type)) this.add(festival.type)
                    FestivalListStore.setFestivalNotifyTypes(this)
                }
            }
        }
    }
}
