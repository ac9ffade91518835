/*
 * Supplies the host activity's ViewModelStore, so view models land in the activity's scope rather
 * than this fragment's.
 */
package com.velviria.almanac.perpetualcalendar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class CalendarFragmentSpecialActivityViewModels1(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * requireActivity throws if the fragment is not attached when this is invoked.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
