/*
 * Shows each ad block as a card holding a nested list of its content entries, and reports taps on
 * those entries to the page's click listener. Each card holder gets its own child adapter when it
 * is created. Binding sets the block on the card and installs the adapter's child-click callback.
 * A child tap calls that callback, which forwards the block, the position and the entry to
 * pageConfig.clickListener, if one is set.
 */
package com.velviria.almanac.user.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onViewClick
import com.velviria.almanac.user.databinding.UserBinderCardsBinding
import com.velviria.almanac.user.databinding.UserBinderCardsMenuBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class UserCardBinder(private val pageConfig: BCPageConfig) : ItemViewBinder<AdBlockModel, RecyclerHolder>() {

    override fun onBindViewHolder(holder: RecyclerHolder, item: AdBlockModel) {
        val binding = holder.binding as UserBinderCardsBinding
        binding.apply {
            data = item
            // This is reset on every bind so that it captures the block now shown in this card.
            // The cast holds because the child binder passes only AdContentModel.
            adapter?.onChildItemClick = { position: Int, child: Any ->
                pageConfig.clickListener?.onClick(item, position, child as AdContentModel)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = UserBinderCardsBinding.inflate(inflater, parent, false).apply {
            // Only AdContentModel is registered, so the nested list shows nothing else.
            adapter = BaseMultiTypeAdapter().apply {
                register(AdContentModel::class.java, UserCardChildBinder())
            }
        }
        return RecyclerHolder(binding)
    }

    //这个类不允许被继承
    inner class UserCardChildBinder : ItemViewBinder<AdContentModel, RecyclerHolder>() {
        override fun onBindViewHolder(holder: RecyclerHolder, item: AdContentModel) {
            (holder.binding as UserBinderCardsMenuBinding).data = item
            // Here adapter is this child binder's own inherited adapter, the nested one. The
            // position is read at tap time, not bind time.
            onViewClick(holder.itemView) {
                (adapter as? BaseMultiTypeAdapter)?.onChildItemClick?.invoke(
                    holder.bindingAdapterPosition,
                    item
                )
            }
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): RecyclerHolder {
            return RecyclerHolder(UserBinderCardsMenuBinding.inflate(inflater, parent, false))
        }
    }
}
