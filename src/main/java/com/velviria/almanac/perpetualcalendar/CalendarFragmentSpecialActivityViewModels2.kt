/*
 * Chooses the CreationExtras for view models scoped to the host activity.
 */
package com.velviria.almanac.perpetualcalendar

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CalendarFragmentSpecialActivityViewModels2(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A supplied producer's result is used as is; only a null producer falls back to the
     * activity's defaults, which requires the fragment to be attached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
