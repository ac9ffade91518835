/*
 * ViewHolder that wraps either a plain View or a ViewBinding whose root becomes itemView, and
 * caches each view it finds by id. Typed getters and setters all resolve views through getView,
 * and every setter returns the holder so calls can be chained. getBinding casts the stored binding
 * without checking, so it is only meaningful on holders built from a binding of that class.
 */
package com.velviria.almanac.base.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder基类
 */
open class RecyclerHolder : RecyclerView.ViewHolder {
    /**
     * Cache keyed by view id; it lives as long as the holder, which RecyclerView reuses across
     * binds.
     */
    private val mViews: SparseArray<View> = SparseArray()
    private var viewBinding: ViewBinding? = null

    constructor(convertView: View) : super(convertView)

    /**
     * Delegates to the View constructor with the binding's root, then keeps the binding.
     */
    constructor(viewBinding: ViewBinding) : this(viewBinding.root) {
        this.viewBinding = viewBinding
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("getBindingAs")
    fun <T : ViewBinding> getBinding(): T {
        // The cast is not checked here; a binding of another class surfaces as a
        // ClassCastException at the caller.
        return viewBinding as T
    }

    /**
     * Null when the holder was built from a plain View; callers cast it to their binding class.
     */
    val binding: ViewBinding?
        get() = viewBinding

    open fun getButton(viewId: Int): Button {
        return getView(viewId)
    }

    /**
     * Read from itemView on each access; the getString helpers use it.
     */
    val context: Context
        get() = itemView.context

    open fun getImageView(viewId: Int): ImageView {
        return getView(viewId)
    }

    /**
     * Formats the resource string with the given arguments.
     */
    fun getString(stringId: Int, vararg formatString: Any): String {
        return context.getString(stringId, *formatString)
    }

    fun getString(stringId: Int): String {
        return context.getString(stringId)
    }

    open fun getTextView(viewId: Int): TextView {
        return getView(viewId)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        // 缓存已查找过的 View
        var view = mViews[viewId]
        // On a miss the lookup result is stored even when it is null, and since a null entry also
        // reads as a miss, an id absent from itemView is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId)
            mViews.put(viewId, view)
        }

        // Unchecked cast, so asking for the wrong view type fails at the caller.
        return view as T
    }

    fun setBackground(viewId: Int, resId: Int): RecyclerHolder {
        // A background can be set on any View.
        getView<View>(viewId).setBackgroundResource(resId)
        return this
    }

    fun setCheck(viewId: Int, checked: Boolean): RecyclerHolder {
        // Throws ClassCastException when the view does not implement Checkable.
        val checkable = getView<View>(viewId) as Checkable
        checkable.isChecked = checked
        return this
    }

    fun setImageDrawable(viewId: Int, drawable: Drawable?): RecyclerHolder {
        getView<ImageView>(viewId).setImageDrawable(drawable)
        return this
    }

    fun setImageRes(viewId: Int, resId: Int): RecyclerHolder {
        // A resource id of 0 clears the image instead of being passed to setImageResource.
        if (resId == 0) {
            setImageDrawable(viewId, null)
        } else {
            getView<ImageView>(viewId).setImageResource(resId)
        }
        return this
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener?): RecyclerHolder {
        getView<View>(viewId).setOnClickListener(listener)
        return this
    }

    fun setOnLongClickListener(viewId: Int, listener: (View) -> Boolean): RecyclerHolder {
        // The lambda's return value tells the framework whether the long click was consumed.
        getView<View>(viewId).setOnLongClickListener { view: View -> listener.invoke(view) }
        return this
    }

    fun setSelect(viewId: Int, selected: Boolean): RecyclerHolder {
        getView<View>(viewId).isSelected = selected
        return this
    }

    fun setText(viewId: Int, @StringRes resId: Int): RecyclerHolder {
        getView<TextView>(viewId).setText(resId)
        return this
    }

    fun setText(viewId: Int, text: CharSequence?): RecyclerHolder {
        // Null text is shown as an empty string.
        getView<TextView>(viewId).text = text ?: ""
        return this
    }

    fun setVisibility(viewId: Int, visibility: Int): RecyclerHolder {
        getView<View>(viewId).visibility = visibility
        return this
    }
}
