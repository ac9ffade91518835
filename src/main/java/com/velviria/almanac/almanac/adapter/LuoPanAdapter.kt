/*
 * Shows compass thumbnails with a lock overlay and reports the chosen compass and its unlock state
 * through onSelect. The unlock state comes from VipManager.isUnlocked(), except for the tags
 * zhinanzhenpan and putongluopan, which are treated as unlocked both in resetNotify and when
 * binding. Resetting the list also picks a default selection.
 */
package com.velviria.almanac.almanac.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.velviria.almanac.almanac.databinding.AlcItemLuopanBinding
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadThumbnail
import vip.VipManager

open class LuoPanAdapter(
    private val onSelect: (Compass, Boolean) -> Unit
) :
    BaseRecyclerAdapter<Compass>() {

    fun resetNotify(list: List<Compass>?, defaultKey: String?) {
        // Calls the base single-argument resetNotify, not the override below, so this does not
        // recurse back into this method.
        super.resetNotify(list)
        if (list.isNullOrEmpty()) {
            return
        }

        // Starts from the first item and switches to the first one whose tag equals defaultKey.
        // With tags [a, b] and key "b" it picks b; with an unknown or empty key it keeps a.
        var select = list[0]
        if (!defaultKey.isNullOrEmpty()) {
            for (compass in list) {
                if (compass.tag == defaultKey) {
                    select = compass
                    break
                }
            }
        }
        var unLock = VipManager.isUnlocked()
        if (select.tag == "zhinanzhenpan" || select.tag == "putongluopan") {
            unLock = true
        }
        onSelect(select, unLock)
    }

    override fun resetNotify(list: List<Compass>?) {
        // Every plain reset therefore selects the first item and fires onSelect.
        resetNotify(list, null)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, bean: Compass) {
        var unLock = VipManager.isUnlocked()
        val binding = holder.binding as AlcItemLuopanBinding
        if (bean.tag == "zhinanzhenpan" || bean.tag == "putongluopan") {
            unLock = true
        }

        binding.ivLuoPan.setColorFilter(
            when (unLock) {
                true -> 0
                false -> Color.parseColor("#99000000")
            }
        )

        binding.ivLock.visibility = if (unLock) View.GONE else View.VISIBLE
        binding.ivLuoPan.loadThumbnail(bean.thumbnail)
        binding.tvName.text = bean.title

        holder.itemView.onClick {
            onSelect(bean, unLock)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerHolder {
        val binding = AlcItemLuopanBinding.inflate(parent.layoutInflater, parent, false);
        return RecyclerHolder(binding)
    }

}
