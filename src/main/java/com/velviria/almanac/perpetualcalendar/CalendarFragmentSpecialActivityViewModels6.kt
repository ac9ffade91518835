/*
 * Supplies the host activity's default ViewModelProvider.Factory, matching the activity-level
 * store and extras used alongside it.
 */
package com.velviria.almanac.perpetualcalendar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class CalendarFragmentSpecialActivityViewModels6(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
