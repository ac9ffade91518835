/*
 * Static adapters that data-binding layouts call to set visibility, selection, list adapters and
 * items, item decorations, layout managers, loading-state views, pull-to-refresh completion,
 * images, backgrounds, rounded clipping and spanned text. Every setter is @JvmStatic so generated
 * Java code can call it. Each group has one real implementation, and its many one-line aliases
 * forward to it unchanged. A nullable Boolean counts as true only when it is exactly true, so a
 * null binding value behaves like false. The list group swaps the adapter first and then pushes
 * items through setItems, which picks the refill call by adapter type.
 */
package com.velviria.almanac.expansion

import android.graphics.Outline
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import almanac.state.ViewState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drakeet.multitype.MultiTypeAdapter
import com.galravan.widget.multiple.MultipleStatusView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.state.LoadingState
import display.DensityUtil

/**
 * 布局数据绑定用到的设置：显隐、列表的适配器与数据、间距、布局管理器、加载状态、图片与圆角。
 * 生成的绑定类以各自的名字调用，同一件事的几个名字都转到一处。
 */
object BindingExpansion {

    // ---------------- 显隐与状态 ----------------

    /** true 显示，false 或 null 隐藏（GONE） */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        // Only an exact true shows the view. False and null both give GONE, so the view takes no
        // layout space; for example, a null flag from an unset observable hides the view.
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /**
     * These aliases keep the same rule: null means hidden.
     */
    @JvmStatic fun bindVisible(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun visible(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setShown(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun g(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun v(view: View, visible: Boolean?) = setVisible(view, visible)

    /** true 隐藏（GONE） */
    @JvmStatic
    fun gone(view: View, gone: Boolean?) = setVisible(view, gone != true)

    @JvmStatic
    fun bindSelected(view: View, selected: Boolean?) {
        // Null clears the selection, the same as false.
        view.isSelected = selected == true
    }

    @JvmStatic
    fun bindChecked(view: View, checked: Boolean?) {
        // Checkable views get isChecked. Any other view falls back to isSelected, so selector
        // drawables still react. Null unchecks the view.
        if (view is Checkable) view.isChecked = checked == true else view.isSelected = checked == true
    }

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean?) {
        // A null value disables the view, because only exactly true enables it.
        view.isEnabled = enabled == true
    }

    /**
     * Passing null clears the listener the view had.
     */
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?) = view.setOnClickListener(listener)

    // ---------------- 列表 ----------------

    /**
     * 换上适配器（不同时）并交给它新的数据；items 为 null 时只设适配器
     */
    @JvmStatic
    fun bindAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) {
        // The identity comparison keeps the adapter when the same instance is bound again, so the
        // RecyclerView does not drop and recreate its item views on every binding pass. A
        // different adapter, or null, replaces the current one.
        if (view.adapter !== adapter) view.adapter = adapter
        // With null items only the adapter changes. An empty list still goes to setItems and
        // clears the data.
        if (items != null) setItems(adapter, items)
    }

    @JvmStatic
    fun bindAdapter(view: ViewPager2, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) {
        // Same rule as the RecyclerView version; ViewPager2 takes the same RecyclerView.Adapter
        // type.
        if (view.adapter !== adapter) view.adapter = adapter
        if (items != null) setItems(adapter, items)
    }

    /**
     * Refills the adapter according to its type. The when takes the first matching branch, so a
     * subclass listed before its parent gets its own refill call. Any other adapter type, and a
     * null adapter, gets no new items.
     */
    private fun setItems(adapter: RecyclerView.Adapter<*>?, items: List<*>) {
        when (adapter) {
            is BaseMultiTypeAdapter -> adapter.resetNotify(items)
            is BaseBindingAdapter<*, *> -> adapter.resetNotifyBinding(items)
            is MultiTypeAdapter -> {
                // Nulls are dropped before the list goes to MultiTypeAdapter, so [a, null, b]
                // becomes [a, b] and later positions shift down by one.
                adapter.items = items.filterNotNull()
                // The whole list was replaced with no diff, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * From here the aliases forward every argument unchanged to bindAdapter. All take the
     * RecyclerView signature except the last two, which take ViewPager2.
     */
    @JvmStatic fun bindItems(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun bindRecyclerData(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun bindData(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun bindList(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun bindListData(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun bindRecyclerItems(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun bindRecyclerView(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun bindRecyclerViewData(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun bindAdapterItems(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun setAdapterData(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun setAdapterItems(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun setItems(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun setRecyclerData(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun setRvItems(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun set(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun o(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    /**
     * These two resolve to the ViewPager2 overload of bindAdapter.
     */
    @JvmStatic fun bindPagerData(view: ViewPager2, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)
    @JvmStatic fun bindViewPagerData(view: ViewPager2, adapter: RecyclerView.Adapter<*>?, items: List<*>?, extra: Boolean?) = bindAdapter(view, adapter, items, extra)

    /**
     * 换成这一个间距（先去掉原有的，重复绑定时不会叠加）；null 不改
     */
    @JvmStatic
    fun setItemDecoration(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) {
        // Null leaves the existing decorations in place rather than clearing them.
        if (decoration == null) return
        // Removing index 0 until the count reaches zero clears every decoration. Binding the same
        // spacing twice therefore leaves one copy, not doubled offsets.
        while (view.itemDecorationCount > 0) view.removeItemDecorationAt(0)
        view.addItemDecoration(decoration)
    }

    /**
     * Each alias also removes every existing decoration before adding the new one.
     */
    @JvmStatic fun bindItemDecoration(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) = setItemDecoration(view, decoration)
    @JvmStatic fun addItemDecoration(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) = setItemDecoration(view, decoration)
    @JvmStatic fun addDecoration(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) = setItemDecoration(view, decoration)
    @JvmStatic fun p(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) = setItemDecoration(view, decoration)
    @JvmStatic fun setupRecyclerView(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) = setItemDecoration(view, decoration)
    @JvmStatic fun setSpacing(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) = setItemDecoration(view, decoration)
    @JvmStatic fun setItemSpacing(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) = setItemDecoration(view, decoration)
    @JvmStatic fun setItemSpace(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) = setItemDecoration(view, decoration)
    @JvmStatic fun bindItemSpacing(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) = setItemDecoration(view, decoration)
    @JvmStatic fun setShapeBackground(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) = setItemDecoration(view, decoration)

    /**
     * 设置布局管理器；null 时若还没有就用纵向线性的
     */
    @JvmStatic
    fun setLayoutManager(view: RecyclerView, manager: RecyclerView.LayoutManager?) {
        // A given manager always replaces the current one. Null only fills in a vertical
        // LinearLayoutManager when none is set, so a manager set in XML or in code is kept.
        when {
            manager != null -> view.layoutManager = manager
            view.layoutManager == null -> view.layoutManager = LinearLayoutManager(view.context)
        }
    }

    @JvmStatic fun bindLayoutManager(view: RecyclerView, manager: RecyclerView.LayoutManager?) = setLayoutManager(view, manager)
    @JvmStatic fun setRvConfig(view: RecyclerView, manager: RecyclerView.LayoutManager?) = setLayoutManager(view, manager)
    @JvmStatic fun initRecyclerView(view: RecyclerView, manager: RecyclerView.LayoutManager?) = setLayoutManager(view, manager)
    @JvmStatic fun setupRecycler(view: RecyclerView, manager: RecyclerView.LayoutManager?) = setLayoutManager(view, manager)

    /** null 为不要动画 */
    @JvmStatic
    fun setItemAnimator(view: RecyclerView, animator: RecyclerView.ItemAnimator?) {
        // Unlike most setters here, null is applied as it is and removes the animator.
        view.itemAnimator = animator
    }

    @JvmStatic fun bindItemAnimator(view: RecyclerView, animator: RecyclerView.ItemAnimator?) = setItemAnimator(view, animator)

    // ---------------- 加载状态 ----------------

    /**
     * 加载中显示加载视图，出错显示错误（带信息），成功时 hasData 为 false 显示空视图（emptyText），否则显示内容
     */
    @JvmStatic
    fun bindViewState(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) {
        // A null ViewState, or a null state inside it, leaves the status view unchanged.
        when (state?.state) {
            null -> return
            LoadingState.LOADING -> view.showLoading(state.message)
            LoadingState.ERROR -> view.showError(state.message)
            // SUCCESS shows the empty view when hasData is exactly false or the state reports
            // empty. A null hasData leaves the choice to state.empty alone; for example, hasData =
            // null with empty = false shows the content.
            LoadingState.SUCCESS -> if (hasData == false || state.empty) view.showEmpty(emptyText) else view.showContent()
        }
    }

    /**
     * Aliases with the same argument order as bindViewState.
     */
    @JvmStatic fun bindStatusView(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)
    @JvmStatic fun bindStateView(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)
    @JvmStatic fun bindState(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)
    @JvmStatic fun bindStatus(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)
    @JvmStatic fun bindLoadState(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)
    @JvmStatic fun setViewState(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)
    @JvmStatic fun setStatusState(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)
    @JvmStatic fun setState(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)
    @JvmStatic fun setStateData(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)
    @JvmStatic fun setLoadState(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)
    @JvmStatic fun h(view: MultipleStatusView, state: ViewState?, hasData: Boolean?, emptyText: String?) = bindViewState(view, state, hasData, emptyText)

    @JvmStatic
    fun bindRetryClick(view: MultipleStatusView, listener: View.OnClickListener?) = view.setOnRetryClickListener(listener)

    @JvmStatic fun setRetryClickListener(view: MultipleStatusView, listener: View.OnClickListener?) = bindRetryClick(view, listener)

    /**
     * 不在加载中时结束下拉刷新与加载更多
     */
    @JvmStatic
    fun bindPullState(view: SmartRefreshLayout, state: ViewState?) {
        // Refresh and load-more are finished only once the state has left LOADING. A null state
        // does nothing.
        if (state == null || state.state == LoadingState.LOADING) return
        // Both refresh and load-more are finished with the same flag, which is true only for
        // SUCCESS, so ERROR finishes both as failed.
        view.finishRefresh(state.state == LoadingState.SUCCESS)
        view.finishLoadMore(state.state == LoadingState.SUCCESS)
    }

    @JvmStatic fun bindRefreshState(view: SmartRefreshLayout, state: ViewState?) = bindPullState(view, state)
    @JvmStatic fun setRefreshState(view: SmartRefreshLayout, state: ViewState?) = bindPullState(view, state)

    @JvmStatic
    fun bindOnRefresh(view: SmartRefreshLayout, listener: OnRefreshListener?) {
        view.setOnRefreshListener(listener)
    }

    // ---------------- 图片、背景与文字 ----------------

    /**
     * 网址或资源 id；占位图与出错图可为 null
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, model: Any?, placeholder: Drawable?, error: Drawable? = placeholder) {
        // The placeholder shows while loading and the error drawable shows on failure.
        // @JvmOverloads gives Java a three-argument form in which error defaults to the
        // placeholder. into(view) replaces any earlier Glide request on the same ImageView, so
        // recycled rows do not show stale images.
        Glide.with(view).load(model).placeholder(placeholder).error(error).into(view)
    }

    /**
     * Four-argument aliases that keep a separate error drawable.
     */
    @JvmStatic fun loadImageUrl(view: ImageView, model: Any?, placeholder: Drawable?, error: Drawable?) = loadImage(view, model, placeholder, error)
    @JvmStatic fun loadImageWithOptions(view: ImageView, model: Any?, placeholder: Drawable?, error: Drawable?) = loadImage(view, model, placeholder, error)
    /**
     * Three-argument forms, so the placeholder also serves as the error image.
     */
    @JvmStatic fun c(view: ImageView, model: Any?, placeholder: Drawable?) = loadImage(view, model, placeholder)
    @JvmStatic fun d(view: ImageView, model: Any?, placeholder: Drawable?) = loadImage(view, model, placeholder)

    /** 圆角图片，radius 单位 dp */
    @JvmStatic
    fun loadRoundImage(view: ImageView, model: Any?, radius: Float, placeholder: Drawable?) {
        // The placeholder doubles as the error image. The dp radius is converted to pixels and
        // raised to at least 1, because RoundedCorners rejects radii that are not positive; a
        // radius of 0 therefore still rounds by one pixel.
        Glide.with(view).load(model).placeholder(placeholder).error(placeholder)
            .transform(RoundedCorners(DensityUtil.dp2px(radius).coerceAtLeast(1))).into(view)
    }

    /** 没有图片地址时隐藏，有时按图片比例显示 */
    @JvmStatic
    fun autoFitHideEmptyImageUrl(view: ImageView, url: String?, placeholder: Drawable?) {
        // A null or empty url hides the view (GONE) and starts no load.
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        // Visibility is set back to VISIBLE because a recycled view may have been hidden by an
        // earlier empty url.
        view.visibility = View.VISIBLE
        // adjustViewBounds lets the ImageView size itself to the aspect ratio of the loaded image.
        view.adjustViewBounds = true
        loadImage(view, url, placeholder)
    }

    @JvmStatic
    @JvmOverloads
    fun setBackground(view: View, drawable: Drawable?, fallback: Drawable? = null) {
        // The drawable wins. The fallback applies only when the drawable is null, and two nulls
        // clear the background.
        view.background = drawable ?: fallback
    }

    @JvmStatic fun a(view: View, drawable: Drawable?) = setBackground(view, drawable)

    /** 按圆角裁剪视图，radius 单位 dp */
    @JvmStatic
    fun setCornerRadius(view: View, radius: Float) {
        // The pixel radius is computed once here and captured by the outline provider below.
        val px = DensityUtil.dpToPxFloat(radius)
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The outline is built from the view's current width and height each time it is
                // requested, so the rounded rectangle follows size changes.
                outline.setRoundRect(0, 0, v.width, v.height, px)
            }
        }
        // Without clipToOutline the outline would only shape the shadow, and the content would not
        // be clipped.
        view.clipToOutline = true
    }

    @JvmStatic fun bindCornerRadius(view: View, radius: Float) = setCornerRadius(view, radius)
    @JvmStatic fun bindRadius(view: View, radius: Float) = setCornerRadius(view, radius)
    @JvmStatic fun k(view: View, radius: Float) = setCornerRadius(view, radius)

    /** 标题后接染色的文字 */
    @JvmStatic
    fun setColoredText(view: TextView, title: String?, text: String?, color: Int) {
        // A null title or text becomes an empty string, so nothing shows rather than the word
        // null.
        val sb = SpannableStringBuilder(title ?: "")
        val start = sb.length
        sb.append(text ?: "")
        // The color covers only the appended text. For example, the title "Total: " (7 chars) plus
        // "12" colors indices 7 to 9. EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge
        // unstyled.
        sb.setSpan(ForegroundColorSpan(color), start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = sb
    }

    /** 前缀后接 textSize（px）大小的金额 */
    @JvmStatic
    fun u(view: TextView, prefix: String?, amount: String?, textSize: Float) {
        val sb = SpannableStringBuilder(prefix ?: "")
        val start = sb.length
        sb.append(amount ?: "")
        // Same layout as setColoredText, but with an absolute pixel size. textSize is truncated to
        // an int, so 18.7f becomes 18.
        sb.setSpan(AbsoluteSizeSpan(textSize.toInt()), start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = sb
    }

    /** 删除线（原价）与下划线 */
    @JvmStatic
    fun r(view: TextView, strikeThrough: Boolean, underline: Boolean) {
        // Both flags are cleared first, so the two booleans alone decide the result. Other paint
        // flags are kept.
        var flags = view.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG or Paint.UNDERLINE_TEXT_FLAG).inv()
        if (strikeThrough) flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
        if (underline) flags = flags or Paint.UNDERLINE_TEXT_FLAG
        view.paintFlags = flags
    }

    /** 标题换行后接小一号的副标题 */
    @JvmStatic
    fun bindTitleWithSubtitle(view: TextView, title: String?, subtitle: String?, subtitleSize: Float) {
        val sb = SpannableStringBuilder(title ?: "")
        // The newline and subtitle are added only when the subtitle is non-empty, so a title on
        // its own has no trailing line break.
        if (!subtitle.isNullOrEmpty()) {
            val start = sb.length
            sb.append('\n').append(subtitle)
            // The span starts at the newline, so the line break also takes the subtitle size. The
            // size is truncated to whole pixels.
            sb.setSpan(AbsoluteSizeSpan(subtitleSize.toInt()), start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = sb
    }
}
