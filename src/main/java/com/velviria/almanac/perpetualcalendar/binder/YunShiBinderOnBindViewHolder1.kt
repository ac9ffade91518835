/*
 * When invoked, calls openYunShi on the app's YunShi provider with the captured holder's context
 * and ignores the clicked view.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.View
import com.velviria.almanac.base.adapter.RecyclerHolder
import services.AppServices

internal class YunShiBinderOnBindViewHolder1(
    private val holder: RecyclerHolder
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        AppServices.getInstance().getYunShiProvider().openYunShi(holder.context)
    }
}
