/*
 * Binds a settings row that holds a switch. Clicking a row that is locked, when the user is not
 * VIP, opens the VIP intro. Any other click flips the item's checked state, passes the item to the
 * callback and asks the adapter to redraw that row.
 */
package com.velviria.almanac.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.push.VipHelper
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.settings.databinding.SettingItemSwitchBinding
import vip.VipManager

/**
 * The callback receives the item after isChecked has already been flipped.
 */
class SettingSwitchBinder(
    private val onSwitchChange: (SwitchItem) -> Unit
) : ViewBindingItemBinderV2<SettingSwitchBinder.SwitchItem, SettingItemSwitchBinding>() {

    override fun onBindViewHolder(
        binding: SettingItemSwitchBinding,
        data: SwitchItem,
        holder: RecyclerHolder
    ) {
        binding.data = data;

        binding.root.onClick{
            // Locked items can only be toggled by VIP users
            if( data.isLocked && !VipManager.isVip()){
                VipHelper.openVipIntro(it.context)
            }else{
                data.isChecked = !data.isChecked
                onSwitchChange.invoke(data)
                // The position is read when the click happens, not when the row is bound, so it
                // stays right if the row has moved.
                adapter.notifyItemChanged(holder.bindingAdapterPosition);
            }
        }
    }

    /**
     * isChecked is mutable so a click can change it in place, and the next rebind shows the new
     * value.
     */
    class SwitchItem(
        val title: String?,
        val isLocked: Boolean,
        val cacheKey: String,
        var isChecked: Boolean
    )

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SettingItemSwitchBinding {
        return SettingItemSwitchBinding.inflate(inflater, parent, false)
    }
}
