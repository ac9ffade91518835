/*
 * Resolves CreationExtras in three tiers: an explicit producer's result, then the owner's default
 * extras, then an empty set.
 */
package com.velviria.almanac.perpetualcalendar

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CalendarFragmentSpecialViewModels4(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A producer's result returns early, so the lazy owner is never resolved in that case.
        if (extras != null) return extras
        val owner = ownerDelegate.value
        // Owners that do not implement HasDefaultViewModelProviderFactory contribute nothing,
        // leaving CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
