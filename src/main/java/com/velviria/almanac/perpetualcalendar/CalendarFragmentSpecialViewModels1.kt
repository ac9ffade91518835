/*
 * Returns the wrapped fragment unchanged, letting it serve as its own view-model store owner.
 */
package com.velviria.almanac.perpetualcalendar

import androidx.fragment.app.Fragment

internal class CalendarFragmentSpecialViewModels1(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
