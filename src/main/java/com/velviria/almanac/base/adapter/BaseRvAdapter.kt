/*
 * Generic RecyclerView adapter that owns a mutable item list, changes it through add, remove,
 * update and clear helpers that return 1 on success or -1 otherwise, and tells RecyclerView about
 * each change. Subclasses supply three things: a view-type-to-layout map when the adapter is
 * built, a fallback layout, and the per-row binding in onDataUpdate. onCreateViewHolder inflates
 * the mapped layout into a Bra holder. onBindViewHolder attaches the row click listener and then
 * passes the row's item to onDataUpdate. The only-prefixed variants change the list without any
 * notification, so their callers must notify RecyclerView themselves.
 */
package com.velviria.almanac.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garnemex.textview.view.SuperTextView

/**
 * Description ： 泛型RecyclerViewAdapter
 */
abstract class BaseRvAdapter<T> : RecyclerView.Adapter<BaseRvAdapter.Bra>() {
    /**
     * Set from the parent on each onCreateViewHolder call, so it stays null until the first holder
     * has been created.
     */
    var mContext: Context? = null
    private val mList: MutableList<T> = mutableListOf()
    /**
     * Defaults to a no-op, so row clicks do nothing until setAdapterItemClick is called.
     */
    private var mClickCallback: ((position: Int, item: T, view: View) -> Unit) = { _, _, _ -> }
    /**
     * Maps each view type to a layout resource id.
     */
    private val mTypeMap = HashMap<Int, Int>()

    init {
        // This runs inside the base constructor, before the subclass's own property initializers,
        // so addTypeMap must not depend on subclass fields.
        addTypeMap(mTypeMap)
    }

    /**
     * 在指定下标添加 Item 并通知刷新
     */
    fun addItem(item: T?, index: Int = RecyclerView.NO_POSITION, notifyAll: Boolean = false): Int {
        if(item != null) {
            // Inserts in place only when 0 < index < size; any other index appends, e.g. with 3
            // items both index 0 and index 5 add at the end.
            if(index != RecyclerView.NO_POSITION && index > 0 && index < mList.size) {
                mList.add(index, item)
                notifyItemInserted(index)
            } else {
                mList.add(item)
                notifyItemInserted(mList.size)
            }
            return 1
        } else return -1
    }

    /**
     * 仅仅添加单个 Item
     */
    fun onlyAddItem(item: T?, index: Int = RecyclerView.NO_POSITION): Int {
        if(item != null) {
            // Same placement rule as addItem, without notifying RecyclerView.
            if(index != RecyclerView.NO_POSITION && index > 0 && index < mList.size) {
                mList.add(index, item)
            } else {
                mList.add(item)
            }
            return 1
        } else return -1
    }

    /**
     * 在指定下标加载 ItemList 并通知刷新
     */
    fun addItemList(list: List<T>?, index: Int = RecyclerView.NO_POSITION, notifyAll: Boolean = false) {
        if(list != null) {
            // Appends when index is NO_POSITION or past the last item, and otherwise inserts at
            // index, including index 0.
            if(index > mList.size - 1 || index == RecyclerView.NO_POSITION) {
                mList.addAll(list)
                // After the append, mList.size - list.size is the first new position, e.g. 3 items
                // plus 2 new ones gives a range starting at 3 with length 2.
                if(notifyAll) { notifyDataSetChanged() } else { notifyItemRangeInserted(mList.size - list.size, list.size)}
            } else {
                mList.addAll(index, list)
                if(notifyAll) { notifyDataSetChanged() } else { notifyItemRangeInserted(index, list.size)}
            }
        }
    }
    /**
     * 仅仅加载 ItemList
     */
    fun onlyAddItemList(list: List<T>?, index: Int = RecyclerView.NO_POSITION) {
        if(list != null) {
            if(index > mList.size - 1 || index == RecyclerView.NO_POSITION) {
                mList.addAll(list)
            } else {
                mList.addAll(index, list)
            }
        }
    }

    /**
     * 如果原列表内容为空则加载 ItemList
     */
    fun addItemIfEmpty(list: List<T>?, index: Int = RecyclerView.NO_POSITION, notifyAll: Boolean = false) {
        // Only fills an adapter that is currently empty; otherwise the call changes nothing.
        if(mList.isEmpty() && list != null) { addItemList(list, index, notifyAll) }
    }

    /**
     * Defaults to a full refresh; pass false to have only the removed row animate.
     */
    fun removeItemForPosition(index: Int, notifyAll : Boolean = true) : Int {
        if(index > mList.size - 1) return -1
        mList.removeAt(index)
        if(notifyAll) notifyDataSetChanged() else notifyItemRemoved(index)
        return 1
    }

    fun removeItemForObject(item: T?, notifyAll : Boolean = true) : Int {
        if(item != null) {
            // indexOf matches by equals, and -1 (NO_POSITION) means no match; remove then drops
            // that same first equal element.
            val position = mList.indexOf(item)
            if(position != RecyclerView.NO_POSITION) {
                mList.remove(item)
                if(notifyAll) notifyDataSetChanged() else notifyItemRemoved(position)
                return 1
            } else return -1
        }
        return -1
    }

    /**
     * 根据下标更新 Item
     */
    fun updateItem(item: T?, index: Int): Int {
        if(item != null)  {
            // Only indices past the end are rejected; the slot is replaced and just that row
            // rebinds.
            if(index > mList.size - 1) return -1
            mList[index] = item
            notifyItemChanged(index)
        } else return -1
        return 1
    }

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    /**
     * 返回列表数量
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Returns the backing list itself, not a copy, so later edits to the adapter show through it.
     */
    fun getList(): List<T> {
        return mList
    }

    fun getListSize(): Int {
        return mList.size
    }

    protected fun getMList(): List<T> {
        return mList
    }

    fun setAdapterItemClick(clickCallback: ((position: Int, item: T, view: View) -> Unit) ) {
        this.mClickCallback = clickCallback
    }

    override fun onBindViewHolder(holder: Bra, position: Int) {
        // The holder's position and mList are read when the click happens, so a row moved by a
        // later insert or removal without a rebind still delivers its own item.
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) mClickCallback(current, mList[current], holder.itemView)
        }
        // The subclass binds the item at the position RecyclerView is binding right now.
        onDataUpdate(holder, position, mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Bra {
        mContext = parent.context
        // When addTypeMap registered nothing, the first viewType seen gets the default layout; the
        // map needs an entry for every viewType the adapter reports, or the !! below throws.
        if(mTypeMap.isEmpty()) { mTypeMap[viewType] = getDefaultLayout() }
        return Bra(
            LayoutInflater.from(parent.context).inflate(mTypeMap[viewType]!!, parent, false),
            viewType
        )
    }

    abstract fun addTypeMap(typeMap : HashMap<Int, Int>)

    abstract fun getDefaultLayout(): Int

    abstract fun onDataUpdate(holder: Bra, position: Int, item: T)

    /**
     * Keeps the view type it was inflated for; its getters call findViewById on every call, with
     * no caching.
     */
    class Bra(itemView: View, var viewType : Int) : RecyclerView.ViewHolder(itemView) {

        // T comes from the call site and is not checked here, so a wrong type fails where the
        // caller uses the result.
        fun<T: View> getView(viewId: Int): T {
            return itemView.findViewById(viewId)
        }

        fun getSuperTextView(viewId: Int): SuperTextView {
            return itemView.findViewById(viewId)
        }

        fun getImageView(viewId: Int): ImageView {
            return itemView.findViewById(viewId)
        }

        fun getImageButton(viewId: Int): ImageButton {
            return itemView.findViewById(viewId)
        }

        fun getButton(viewId: Int): Button {
            return itemView.findViewById(viewId)
        }

        fun getTextView(viewId: Int): TextView {
            return itemView.findViewById(viewId)
        }

        fun getLinearLayout(viewId: Int): LinearLayout {
            return itemView.findViewById(viewId)
        }

        fun getConstraintLayout(viewId: Int): ConstraintLayout {
            return itemView.findViewById(viewId)
        }

        fun getRelativeLayout(viewId: Int): RelativeLayout {
            return itemView.findViewById(viewId)
        }
    }
}
