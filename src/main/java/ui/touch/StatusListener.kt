package ui.touch

import androidx.fragment.app.FragmentManager

/**
 * Told whether a dialog's show, dismiss and cancel went through, with the exception when one failed.
 */
interface StatusListener {
    /**
     * Java callers must pass every argument, since the defaults apply only to Kotlin callers.
     */
    fun onShow(manager: FragmentManager, tag: String?, isSuccess: Boolean, ex: Exception? = null)

    fun onDismiss(isSuccess: Boolean, ex: Exception? = null)

    fun onCancel(isSuccess: Boolean, ex: Exception? = null)
}
