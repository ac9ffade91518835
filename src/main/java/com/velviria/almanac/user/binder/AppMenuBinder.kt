/*
 * Binds one menu entry per row, showing its icon and text. Tapping the row navigates to a place
 * chosen by the entry's icon. Creating a holder inflates the row layout, and binding fills it in
 * and attaches the click handler.
 */
package com.velviria.almanac.user.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.MenuBean
import com.velviria.almanac.base.enum_.Module
import com.velviria.almanac.expansion.onViewClick
import com.velviria.almanac.user.R
import com.velviria.almanac.user.activity.OrderListActivity
import com.velviria.almanac.user.databinding.UserBinderAppMenuBinding
import app.navigation.AppNavigator
import app.push.ModuleRouter
import almanac.navigation.AlmanacJumper
import app.router2.AboutLauncher

/**
 * It keeps no state of its own, so one instance serves every row.
 */
class AppMenuBinder : ItemViewBinder<MenuBean, RecyclerHolder>() {

    override fun onBindViewHolder(holder: RecyclerHolder, item: MenuBean) {
        // The cast relies on holders coming from onCreateViewHolder below, whose binding is always
        // this layout type.
        val binding = holder.binding as UserBinderAppMenuBinding
        binding.ivMenu.setImageResource(item.icon)
        binding.tvMenu.setText(item.text)

        onViewClick(holder.itemView) {
            // The icon resource doubles as the entry's identity, so two entries with the same icon
            // behave alike, and a tap on an icon not listed here does nothing.
            when (item.icon) {
                R.drawable.user_menu_order -> {
                    OrderListActivity.startUI(it.context)
                }

                R.drawable.user_menu_collect -> {
                    // This throws a cast error unless the row's context is a FragmentActivity,
                    // whereas the other branches accept any Context.
                    AlmanacJumper.openZeriCollect(it.context as FragmentActivity)
                }

                R.drawable.user_menu_service -> {
                    ModuleRouter.openByModule(it.context, Module.ServiceConsultation)
                }

                R.drawable.user_menu_setting -> {
                    AboutLauncher.openAbout()
                }

                // Agreement entries have no click action
                R.drawable.user_menu_privacy_agreement -> {
                }

                R.drawable.user_menu_user_agreement -> {
                }
                // This opens a fixed web page and, unlike the module routes, needs no context.
                R.drawable.user_menu_vip_agreement->{
                    AppNavigator.openWebUrl("https://protocol.vendor.example/app/vip.html")
                }
                R.drawable.user_menu_remind -> {
                    ModuleRouter.openByModule(it.context, Module.RemindSetting)
                }

                R.drawable.user_menu_course -> {
                    ModuleRouter.openByModule(it.context, Module.COURSE)
                }

                R.drawable.user_menu_holiday -> {
                    ModuleRouter.openByModule(it.context, Module.HolidayStrategy)
                }

                R.drawable.user_menu_widget -> {
                    ModuleRouter.openByModule(it.context, Module.Widget)
                }

                R.drawable.user_menu_coupon -> {
                    ModuleRouter.openByModule(it.context, Module.MyCoupons)
                }
            }
        }
    }

    /**
     * Passing false leaves the attaching of the row to the RecyclerView, which adds it itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(UserBinderAppMenuBinding.inflate(inflater, parent, false))
    }
}
