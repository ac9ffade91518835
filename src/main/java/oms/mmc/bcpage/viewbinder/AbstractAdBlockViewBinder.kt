/*
 * Binds an ad block whose content is a nested RecyclerView. The base binder binds the title first.
 * Then the row's margins, background and padding are applied, and the inner list gets its
 * decoration and layout manager from the subclass. Finally a fresh RAdapter is filled with the
 * block's ads. Subclasses choose the decoration and layout manager, and may change how content
 * binders are registered or how wide each content cell is.
 */
package oms.mmc.bcpage.viewbinder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import constants.ConstantsHolder

import display.DensityUtil as DensityUtils

import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

abstract class AbstractAdBlockViewBinder(
    private val activity: FragmentActivity,
    config: BCPageConfig
) : BaseAdBlockTitleViewBinder(activity, config) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RViewHolder {
        ConstantsHolder.Companion
        return super.onCreateViewHolder(context, parent)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_ad_block
    }

    /**
     * Runs on every bind, including recycled holders, so the background and padding are set in
     * both branches rather than only when the item has values.
     */
    override fun onBindViewHolder(holder: RViewHolder, item: AdBlockModel) {
        super.onBindViewHolder(holder, item)
        val vItemLayout = holder.itemView

        // 设置item外边距
        if (vItemLayout.layoutParams != null && vItemLayout.layoutParams is RecyclerView.LayoutParams) {
            (vItemLayout.layoutParams as RecyclerView.LayoutParams).topMargin =
                DensityUtils.dpToPxInt(item.top)
            (vItemLayout.layoutParams as RecyclerView.LayoutParams).leftMargin =
                DensityUtils.dpToPxInt(item.left)
            (vItemLayout.layoutParams as RecyclerView.LayoutParams).rightMargin =
                DensityUtils.dpToPxInt(item.right)
        }

        // 设置item背景
        if (item.blockBgDrawable != null) {
            holder.itemView.background = item.blockBgDrawable

            // 设置内边距
            holder.itemView.setPadding(
                DensityUtils.dpToPxInt(item.blockPaddingLeft),
                DensityUtils.dpToPxInt(item.blockPaddingTop),
                DensityUtils.dpToPxInt(item.blockPaddingRight),
                DensityUtils.dpToPxInt(item.blockPaddingBottom)
            )
        } else {
            // Resets to transparent with zero padding so a recycled row does not keep the previous
            // block's background.
            holder.itemView.background = ColorDrawable(Color.TRANSPARENT)
            // 设置内边距
            holder.itemView.setPadding(0, 0, 0, 0)
        }

        val vAdBlockRv = holder.getView(R.id.vAdBlockRv) as RecyclerView

        // 设置item分割线
        if (vAdBlockRv.itemDecorationCount == 0) {
            vAdBlockRv.addItemDecoration(createItemDecoration(item))
        } else {
            // 移除列表所有的分割线
            val itemDecorationCount = vAdBlockRv.itemDecorationCount

            // Always removes index 0 because the list shrinks after each removal. With 3
            // decorations the loop runs 3 times and leaves none, so exactly one decoration remains
            // after the add below.
            for (i in 0 until itemDecorationCount) {
                vAdBlockRv.removeItemDecorationAt(0)
            }

            vAdBlockRv.addItemDecoration(createItemDecoration(item))
        }

        val layoutManager = createLayoutManager()
        // 设置LayoutManager
        vAdBlockRv.layoutManager = layoutManager

        // A new adapter, layout manager and decoration are built on each bind, so the inner list
        // never reuses the previous block's binders.
        val adapter = RAdapter()
        registerContentBinder(adapter, item)
        vAdBlockRv.adapter = adapter
        // A null ad list leaves the inner list empty.
        item.adList?.let { adapter.swapData(it) }
    }

    abstract fun createItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    protected open fun registerContentBinder(adapter: RAdapter, item: AdBlockModel) {
        adapter.register(
            AdContentModel::class.java,
            AdBlockContentViewBinder(mActivity, config, item, getContentWidth())
        )
    }

    /**
     * Default width handed to each content binder; HorizontalAdBlockViewBinder overrides it with
     * WRAP_CONTENT.
     */
    protected open fun getContentWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

}
