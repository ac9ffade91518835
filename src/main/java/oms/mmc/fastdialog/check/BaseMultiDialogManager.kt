package oms.mmc.fastdialog.check

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

abstract class BaseMultiDialogManager {

    companion object {
        private val builders = HashMap<String, Builder>()

        /**
         * The builder is kept in a static map by key until the activity is destroyed, and only the first dialog is shown; the rest
         * follow through the chain.
         */
        fun show(activity: FragmentActivity?, key: String, build: () -> Builder) {
            val builder = build()
            builders[key] = builder
            activity?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && builders[key] === builder) {
                    builders.remove(key)
                }
            })
            builder.dialogs.firstOrNull()?.show(activity)
        }
    }

    class Builder {

        val dialogs = mutableListOf<PopupDialogCheck>()

        fun addDialog(dialog: PopupDialogCheck, isOnceShow: Boolean = false): Builder {
            // 第一个弹窗作为链头，其余依次接在上一个弹窗之后
            if (dialogs.isEmpty()) {
                dialog.markAsHead()
            } else {
                // Links the new dialog behind the current tail, so dialogs show in the order they
                // were added.
                dialogs.lastOrNull()?.setNext(dialog)
            }
            if (isOnceShow) {
                // A once-only dialog removes itself from the list when dismissed, so a later show
                // from this builder starts at the next one.
                dialog.setDismissCallback { dialogs.remove(dialog) }
            }
            dialogs.add(dialog)
            return this
        }
    }
}
