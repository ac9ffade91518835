/*
 * Extends RAdapter with whole-list replacement, single-item refresh and append, all matched by
 * item equality within items.
 */
package com.velviria.almanac.base.adapter

import oms.mmc.fast.multitype.RAdapter

/**
 * 多类型列表：整体换数据、刷新单项，以及子项点击的回调（由各 Binder 调用）
 */
open class BaseMultiTypeAdapter : RAdapter() {

    /**
     * 子项点击：位置与被点的数据
     */
    var onChildItemClick: ((Int, Any) -> Unit)? = null

    @JvmName("setChildItemClickListener")
    fun setOnChildItemClick(block: (Int, Any) -> Unit) {
        onChildItemClick = block
    }

    /**
     * 换成新的列表（null 为空列表）并刷新
     */
    open fun resetNotify(list: List<*>?) {
        // Null entries are dropped, so a list [a, null, b] shows two rows.
        swapData(list?.filterNotNull() ?: emptyList())
    }

    /**
     * 刷新列表中的这一项，不在列表中时返回 false
     */
    fun updateItem(item: Any): Boolean {
        // indexOf uses equals, so only the first matching position is refreshed.
        val index = items.indexOf(item)
        if (index != -1) notifyItemChanged(index)
        return index != -1
    }

    /**
     * 刷新列表中的这一项，不在列表中时加到末尾
     */
    fun addOrUpdate(item: Any) {
        if (!updateItem(item)) {
            // Assigns a new list with the item at the end, then announces only that appended
            // position.
            items = items + item
            notifyItemInserted(items.size - 1)
        }
    }
}
