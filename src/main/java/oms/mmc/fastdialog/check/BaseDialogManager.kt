/*
 * Shows a subclass-built dialog chain under the fixed key "fast", so each call replaces the
 * previously registered builder.
 */
package oms.mmc.fastdialog.check

import androidx.fragment.app.FragmentActivity

abstract class BaseDialogManager: BaseMultiDialogManager() {

    fun show(activity: FragmentActivity?) {
        show(activity, "fast") { createBuilder(activity) }
    }

    protected abstract fun createBuilder(activity: FragmentActivity?): Builder
}
