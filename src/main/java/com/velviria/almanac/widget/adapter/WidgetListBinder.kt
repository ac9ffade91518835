package com.velviria.almanac.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.widget.databinding.AlcWidgetItemTypeBinding
import oms.mmc.util.PendingIntentHelper

/**
 * A block of the widget list: a horizontal row of tiles, filled by the size binder's own adapter.
 */
abstract class WidgetListBinder : ViewBindingItemBinderV2<Any, AlcWidgetItemTypeBinding>() {

    abstract fun itemListAdapter(): WidgetTileAdapter<*>

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlcWidgetItemTypeBinding {
        return AlcWidgetItemTypeBinding.inflate(inflater, parent, false).also {
            it.rvList.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            it.rvList.adapter = itemListAdapter()
        }
    }

    /** The block's item is its list of widgets, one tile each. */
    @Suppress("UNCHECKED_CAST")
    override fun bindItem(binding: AlcWidgetItemTypeBinding, item: Any, holder: RecyclerHolder) {
        (binding.rvList.adapter as WidgetTileAdapter<*>).resetNotify(item as? List<WidgetItemBean>)
    }
}

/**
 * The tiles of one widget size; a tapped tile opens the install page for its widget.
 */
abstract class WidgetTileAdapter<B : ViewBinding> : BaseBindingAdapter<WidgetItemBean, B>() {

    companion object {
        /** Opens the install page from the tapped view, keyed by the item's sign (empty when null). */
        @JvmStatic
        fun handleItemClick(adapter: WidgetTileAdapter<*>?, item: WidgetItemBean, view: View) {
            RouterManager.withPage(view.context, RouterPath.Widget.PATH_WIDGET_INSTALL)
                .withString(PendingIntentHelper.EXTRA_WIDGET_TYPE, item.sign ?: "").navigation()
        }

        /** The 4x2 tiles' listener calls handleItemClick by this name. */
        @JvmStatic
        fun bindClickListener(adapter: WidgetTileAdapter<*>?, item: WidgetItemBean, view: View) = handleItemClick(adapter, item, view)
    }
}
