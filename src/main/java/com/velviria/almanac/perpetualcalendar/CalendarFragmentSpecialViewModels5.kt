/*
 * Picks the view-model factory: the owner's own default factory when it offers one, otherwise the
 * fragment's default factory.
 */
package com.velviria.almanac.perpetualcalendar

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class CalendarFragmentSpecialViewModels5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner, which may be an owner other than this fragment.
        val owner = ownerDelegate.value
        // Owners lacking HasDefaultViewModelProviderFactory fall back to the fragment's factory,
        // so a factory is returned in every case.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
