package com.velviria.almanac.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcWidgetItem22x3Binding
import com.velviria.almanac.widget.databinding.AlcWidgetItemTypeBinding

class Widget4x3Binder : ViewBindingItemBinderV2<Any, AlcWidgetItemTypeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlcWidgetItemTypeBinding {
        return AlcWidgetItemTypeBinding.inflate(inflater, parent, false).also {
            it.rvList.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            it.rvList.adapter = ItemListAdapter()
        }
    }

    /** The block's item is its list of widgets, one tile each. */
    @Suppress("UNCHECKED_CAST")
    override fun bindItem(binding: AlcWidgetItemTypeBinding, item: Any, holder: RecyclerHolder) {
        (binding.rvList.adapter as ItemListAdapter).resetNotify(item as? List<WidgetItemBean>)
    }


    /**
     * Rows for the 4x3 widget reuse the 22x3 item layout; only the inflated binding differs from
     * the 4x2 list.
     */
    inner class ItemListAdapter : BaseBindingAdapter<WidgetItemBean, AlcWidgetItem22x3Binding>() {

        override fun onCreateViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ViewBinding = AlcWidgetItem22x3Binding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: AlcWidgetItem22x3Binding,
            data: WidgetItemBean
        ) {
            // Keeps the loaded image across detach, so scrolling back does not show the
            // placeholder again.
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title
            // Bound on every bind so a reused row always carries the current item into the click
            // handler.
            binding.root.setOnClickListener(Widget4x3ItemClickListener(this@Widget4x3Binder, data))
        }

    }



}
