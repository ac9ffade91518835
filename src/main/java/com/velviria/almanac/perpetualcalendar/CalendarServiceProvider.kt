/*
 * Implements the calendar module's router service. It builds the calendar tab fragment with a
 * starting timestamp, opens the TongSheng page, pushes a new date into a showing calendar tab
 * through its view model, and shows the calendar mode picker. init and the plain show, dismiss and
 * container methods are empty, so calling them has no effect.
 */
package com.velviria.almanac.perpetualcalendar

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.perpetualcalendar.activity.TongShengActivty
import com.velviria.almanac.perpetualcalendar.dialog.CalendarModePickerDialog
import navigation.ActivityRouter
import java.util.Calendar

/**
 * The calendar module's service at "/calendar/service/main": its tab, the TongSheng page and the
 * calendar mode picker.
 */
@Route(path = "/calendar/service/main")
class CalendarServiceProvider : ActivityRouter {

    override fun init(context: Context?) {
    }

    override fun createFragment(vararg params: Any?): Fragment {
        // params[0] must be a Long: a call with no arguments throws
        // ArrayIndexOutOfBoundsException, and a value of another type fails the cast.
        return CalendarFragment().apply { arguments = buildArgs(params[0] as Long) }
    }

    override fun buildArgs(timestamp: Long): Bundle {
        return Bundle().apply { putLong("ext_data", timestamp) }
    }

    override fun startPage(context: Context) {
        TongShengActivty.start(context)
    }

    override fun getTargetActivity(): Class<out Activity> = TongShengActivty::class.java

    override fun isShowing(fragment: Fragment?): Boolean = fragment is CalendarFragment

    override fun bindDate(fragment: Fragment?, calendar: Calendar) {
        if (fragment is CalendarFragment) {
            // Any other fragment is ignored, so callers can pass whichever tab is current.
            fragment.mainActivityVm.dateObserver.value = calendar
        }
    }

    override fun showWithLifecycle(
        owner: LifecycleOwner,
        manager: FragmentManager,
        reference: Any?,
        show: Function1<Any, Unit>,
        observer: LifecycleObserver?
    ) {
        // A reference that is not a CalendarMode returns at once without showing a dialog.
        val dialog = CalendarModePickerDialog.newInstance(reference as? CalendarMode ?: return)
        observer?.let { dialog.lifecycle.addObserver(it) }
        // The picked mode is read from the "Data" key; if it is missing, show is not called.
        dialog.showNow(owner, manager, CalendarModePickerDialog::class.java.name) { _, data ->
            (data.getSerializable("Data") as CalendarMode?)?.let { show(it) }
        }
    }

    override fun showFragment(fragment: Fragment?, tag: String?) {
    }

    override fun dismiss(fragment: Fragment?) {
    }

    override fun showInContainer(fragment: Fragment?, containerId: Int) {
    }
}
