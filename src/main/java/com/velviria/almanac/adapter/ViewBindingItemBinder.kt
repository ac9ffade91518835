/*
 * MultiType binder base that wraps the binding from inflateBinding in a RecyclerHolder, then on
 * bind passes the holder's binding, cast to B, to bindItem.
 */
package com.velviria.almanac.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder

/**
 * ViewBinding ItemBinder
 */
abstract class ViewBindingItemBinder<T, B : ViewBinding> : ItemViewBinder<T, RecyclerHolder>() {

    abstract fun bindItem(binding: B, item: T, holder: RecyclerHolder)

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): B

    override fun onBindViewHolder(holder: RecyclerHolder, item: T) {
        // The cast is unchecked; it holds only for holders created by this binder's
        // onCreateViewHolder.
        bindItem(holder.binding as B, item, holder)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(inflateBinding(inflater, parent))
    }
}
