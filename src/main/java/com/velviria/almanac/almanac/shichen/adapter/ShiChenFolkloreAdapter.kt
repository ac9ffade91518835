/*
 * Turns each Folklore item into a row by inflating the generated item binding without attaching it
 * to the parent, then handing the item to the layout's data variable so the layout's expressions
 * render it.
 */
package com.velviria.almanac.almanac.shichen.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.almanac.databinding.AlmanacItemShichenDetailsFolkloreBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.folklore.Folklore
import com.velviria.almanac.expansion.layoutInflater

/*
 * 类功能描述：时辰详情民俗适配器
*/
class ShiChenFolkloreAdapter :
    BaseBindingAdapter<Folklore, AlmanacItemShichenDetailsFolkloreBinding>() {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return AlmanacItemShichenDetailsFolkloreBinding.inflate(
            parent.layoutInflater,
            parent,
            false
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerHolder,
        binding: AlmanacItemShichenDetailsFolkloreBinding,
        data: Folklore
    ) {
        // Only the data variable is set here; every displayed field comes from the layout's own
        // binding expressions.
        binding.data = data
    }
}
