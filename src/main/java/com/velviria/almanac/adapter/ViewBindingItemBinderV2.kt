/*
 * MultiType binder base in which creation wraps the binding from inflateBinding in a
 * RecyclerHolder, and binding casts the holder's binding to B and routes it through bindItem.
 */
package com.velviria.almanac.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder

abstract class ViewBindingItemBinderV2<T, B : ViewBinding> : ItemViewBinder<T, RecyclerHolder>() {

    /** Subclasses fill the item's binding in bindItem or, written the other way, in onBindViewHolder(binding, item, holder). */
    open fun bindItem(binding: B, item: T, holder: RecyclerHolder) = onBindViewHolder(binding, item, holder)

    /**
     * Empty by default, so a subclass that overrides neither hook binds nothing.
     */
    open fun onBindViewHolder(binding: B, item: T, holder: RecyclerHolder) {}

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): B

    override fun onBindViewHolder(holder: RecyclerHolder, item: T) {
        // Unchecked cast; correct only for holders made by onCreateViewHolder below.
        bindItem(holder.binding as B, item, holder)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(inflateBinding(inflater, parent))
    }
}
