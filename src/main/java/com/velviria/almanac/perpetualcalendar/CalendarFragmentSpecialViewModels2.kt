/*
 * Forwards to the given owner producer, calling it afresh on every invoke instead of caching its
 * result.
 */
package com.velviria.almanac.perpetualcalendar

import androidx.lifecycle.ViewModelStoreOwner

internal class CalendarFragmentSpecialViewModels2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
