/*
 * Keeps two lists: cacheItems, which every mutating method edits, and adapterItems, the snapshot
 * the RecyclerView reads. Each edit ends in resetNotify, which copies the working list, diffs it
 * against the snapshot (or reports plain ranges) and swaps in the new snapshot. An observer keeps
 * sizeEmpty in step with the shown count after each notification.
 */
package com.velviria.almanac.base.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.expansion.onClick

abstract class BaseBindingAdapter<T, B : ViewBinding> : RecyclerView.Adapter<RecyclerHolder>() {

    /**
     * 为空
     */
    val sizeEmpty = MutableLiveData(true)

    /**
     * Rows are the same item only when they are the same object, so an equal but new object is
     * diffed as a removal plus an insertion.
     */
    private inner class ItemDiffCallback(
        private val oldItems: List<T>,
        private val newItems: List<T>
    ) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] === newItems[newItemPosition]

        // Changed rows are dispatched with payload 0 instead of null.
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = 0

        override fun getNewListSize() = newItems.size

        override fun getOldListSize() = oldItems.size
    }

    /** 缓存Items */
    var cacheItems: ArrayList<T> = arrayListOf()

    /** 已显示 Items */
    var adapterItems: ArrayList<T> = arrayListOf()

    private var onItemClick: ((T, Int) -> Unit) = { _, _ -> }

    init {
        // LiveData.value may only be set on the main thread, so every adapter change must be made
        // there.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // onChanged has no itemCount parameter, so this is the adapter's count; the other
                // callbacks need this@ because their parameter shadows it.
                sizeEmpty.value = itemCount == 0
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                sizeEmpty.value = this@BaseBindingAdapter.itemCount == 0
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                sizeEmpty.value = this@BaseBindingAdapter.itemCount == 0
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                sizeEmpty.value = this@BaseBindingAdapter.itemCount == 0
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                sizeEmpty.value = this@BaseBindingAdapter.itemCount == 0
            }

            override fun onItemRangeChanged(
                positionStart: Int,
                itemCount: Int,
                payload: Any?
            ) {
                sizeEmpty.value = this@BaseBindingAdapter.itemCount == 0
            }
        })
    }

    /**
     * 添加列表
     */
    open fun addList(list: List<T>?, index: Int = cacheItems.size) {
        // A null or empty list sends no notification; an index past cacheItems.size makes addAll
        // throw.
        if (!list.isNullOrEmpty()) {
            cacheItems.addAll(index, list)
            resetNotify(cacheItems)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun addListNotifyBinding(list: List<*>?) {
        // The cast is unchecked, so a wrong element type fails only where an item is later used as
        // T.
        addList(list as MutableList<T>?)
    }

    /**
     * 添加
     */
    open fun addNotify(item: T?, index: Int = cacheItems.size) {
        if (item == null)
            return

        cacheItems.add(index, item)
        resetNotify(cacheItems)
    }

    /**
     * 添加或者更新
     */
    open fun addOrUpdate(item: T) {
        // Matching is by equals against cacheItems; a found item only gets its row notified,
        // otherwise it is appended.
        if (!updateItem(item))
            addNotify(item)
    }

    /**
     * 清空
     */
    fun clear() {
        cacheItems.clear()
        resetNotify(cacheItems)
    }

    fun getData(position: Int): T {
        return cacheItems[position]
    }

    fun getDataList(): List<T> {
        // resetNotify replaces cacheItems, so a kept reference to this list misses later changes.
        return cacheItems
    }

    fun getItem(position: Int): T {
        return adapterItems[position]
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    fun indexOf(item: T): Int {
        return adapterItems.indexOf(item)
    }

    open fun onBindViewHolder(holder: RecyclerHolder, binding: B, item: T) {
    }

    abstract fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        return RecyclerHolder(onCreateViewBinding(parent, viewType))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val binding = holder.binding as B
        val item = adapterItems[position]
        // The position is read when the click happens, so it follows inserts and removals that
        // move the row without a rebind.
        holder.itemView.onClick {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClick.invoke(item, current)
        }
        onBindViewHolder(holder, binding, item)
        if (binding is ViewDataBinding) {
            binding.executePendingBindings()
        }
    }

    /**
     * 移除
     */
    open fun remove(position: Int) {
        cacheItems.removeAt(position)
        resetNotify(cacheItems)
    }

    fun remove(item: T) {
        // Removes only the first equal item; if none matches, the diff dispatches nothing.
        cacheItems.remove(item)
        resetNotify(cacheItems)
    }

    fun resetNotify(list: List<T>?, rangeChanged: Boolean = false) {
        // A fresh list is built from list, so passing cacheItems itself or a list the caller keeps
        // changing does not alias adapter state.
        cacheItems = arrayListOf()
        list?.let {
            cacheItems.addAll(it)
        }
        if (rangeChanged) {
            // With rangeChanged, the diff is skipped. Positions both lists share are reported as
            // changed, and any positions past them as inserted or removed.
            val oldCount = itemCount
            adapterItems = ArrayList(cacheItems)
            // Example: 5 rows becoming 3 reports positions 0-2 changed and 2 removed at 3; 2 rows
            // becoming 5 reports 0-1 changed and 3 inserted at 2.
            notifyItemRangeChanged(0, minOf(oldCount, itemCount))
            if (itemCount > oldCount) notifyItemRangeInserted(oldCount, itemCount - oldCount)
            if (itemCount < oldCount) notifyItemRangeRemoved(itemCount, oldCount - itemCount)
        } else {
            // Moves are detected, and the diff runs on the calling thread with a cost that grows
            // with both list sizes.
            val diffResult = DiffUtil.calculateDiff(
                ItemDiffCallback(adapterItems, cacheItems),
                true
            )
            // The snapshot is swapped before dispatch so binds and itemCount reads during dispatch
            // see the new list.
            adapterItems = ArrayList(cacheItems)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun resetNotifyBinding(list: List<*>?, rangeChanged: Boolean = false) {
        resetNotify(list as MutableList<T>?, rangeChanged)
    }

    fun setItemClick(block: (T, Int) -> Unit) {
        // The click handler reads this field when clicked, so a later call also applies to rows
        // already bound.
        this.onItemClick = block
    }

    /**
     * 更新数据
     */
    open fun updateItem(item: T): Boolean {
        val index = cacheItems.indexOf(item)
        if (index != -1) {
            // Only notifies the row; the stored object stays, and the argument serves just to find
            // its index.
            notifyItemChanged(index)
            return true
        }
        return false
    }
}
