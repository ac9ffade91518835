/*
 * Returns the host activity's ViewModelStore on each call, placing view models in the activity's
 * scope.
 */
package com.velviria.almanac.perpetualcalendar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class CalendarFragmentSpecialActivityViewModels4(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * Fails through requireActivity if the fragment is detached at call time.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
