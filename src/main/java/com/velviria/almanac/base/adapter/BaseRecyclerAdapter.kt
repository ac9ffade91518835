/*
 * Keeps its own mutable copy of the rows in datas and maps each position to its item for the
 * subclass's typed bind; each change method edits datas, then sends the matching ranged or full
 * notification.
 */
package com.velviria.almanac.base.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 单一数据类型的列表适配器：子类创建 [RecyclerHolder]，并按数据项绑定。
 */
abstract class BaseRecyclerAdapter<T>(list: List<T>? = null) : RecyclerView.Adapter<RecyclerHolder>() {

    /**
     * The passed list is copied, so later changes to the caller's list do not reach the adapter.
     */
    val datas: MutableList<T> = list?.toMutableList() ?: mutableListOf()

    abstract fun onBindViewHolder(holder: RecyclerHolder, bean: T)

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        onBindViewHolder(holder, datas[position])
    }

    override fun getItemCount(): Int = datas.size

    /**
     * 越界时为 null
     */
    fun getItem(position: Int): T? = datas.getOrNull(position)

    /**
     * 换成新的数据；null 即清空
     */
    open fun resetNotify(list: List<T>?) {
        datas.clear()
        if (list != null) datas.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 追加到末尾
     */
    fun addNotify(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        // Recorded before adding: with 5 rows and 3 new ones, positions 5 to 7 are announced.
        val start = datas.size
        datas.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * 追加一条到末尾
     */
    fun addNotify(item: T) {
        datas.add(item)
        notifyItemInserted(datas.size - 1)
    }

    /**
     * 插到开头
     */
    fun insertFirstNotify(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        datas.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
    }
}
