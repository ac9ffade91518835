/*
 * A view-click function that holds a mode-picker binder and one ModeData entry; when invoked, it
 * reads only the clicked view's selected state.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.View
import com.velviria.almanac.almanac.dialog.ModeData

internal class ModePickerItemClick(
    private val binder: HuangliModeCardBinder.ModePickerCardBinder,
    private val data: ModeData
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!it.isSelected) {
            throw NullPointerException()
        }
    }
}
