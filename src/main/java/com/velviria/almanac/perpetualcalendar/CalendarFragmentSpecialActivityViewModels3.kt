/*
 * Supplies the host activity's default ViewModelProvider.Factory, so activity-scoped view models
 * are built the way the activity builds them.
 */
package com.velviria.almanac.perpetualcalendar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class CalendarFragmentSpecialActivityViewModels3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
