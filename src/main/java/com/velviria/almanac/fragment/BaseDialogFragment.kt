/*
 * A DialogFragment that can also show a loading dialog and that returns a Bundle to whoever opened
 * it, using the FragmentManager fragment-result API keyed by this class's name. A caller opens it
 * through a showNow overload that takes a FragmentResultListener. That overload registers the
 * listener on the given lifecycle owner before showing the dialog. The dialog later calls
 * setFragmentResult or dismissForResult, which publishes under the same key, so the listener
 * receives the Bundle.
 */
package com.velviria.almanac.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.velviria.almanac.dialog.LoadingDialog
import com.velviria.almanac.expansion.findFragmentManager
import com.velviria.almanac.mvp.base.LoadingView
import kotlinx.coroutines.Job

open class BaseDialogFragment : DialogFragment(), LoadingView {
    /**
     * The key is the runtime class name, so each subclass has its own key. Two instances of one
     * class share a key, and a later setFragmentResultListener call for that key replaces the
     * earlier listener.
     */
    private val resultKey by lazy { javaClass.name }

    /**
     * Storage for the dialog that LoadingView manages; null when none is held.
     */
    override var loadingDialog: LoadingDialog? = null

    override val showLoadingDialog: LoadingDialog?
        get() = super.showLoadingDialog

    /**
     * Only forwards to LoadingView's default implementation.
     */
    override fun showLoadingDialog(
        coroutine: Job?,
        cancellable: Boolean,
        message: String?
    ) {
        super.showLoadingDialog(
            coroutine,
            cancellable,
            message
        )
    }

    override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so
     * loading-dialog calls must happen while it is attached.
     */
    override val iContext: Context
        get() = requireContext()

    /**
     * Publishes under resultKey without closing the dialog; a listener whose owner is not yet
     * STARTED gets it once it starts.
     */
    open fun setFragmentResult(bundle: Bundle) {
        setFragmentResult(resultKey, bundle)
    }

    open fun dismissForResult(bundle: Bundle) {
        // The result is set before dismissing, while the fragment is still attached to its
        // manager; dismissAllowingStateLoss dismisses even after state has been saved.
        setFragmentResult(resultKey, bundle)
        dismissAllowingStateLoss()
    }

    open fun showNow(view: View, tag: String = javaClass.name) {
        // If no FragmentManager is found from the view, the call returns silently and nothing is
        // shown.
        val fragmentManager = view.findFragmentManager() ?: return
        showNow(fragmentManager, tag)
    }

    /**
     * @param view 必须有 ViewTreeLifecycleOwner
     */
    open fun showNow(view: View, tag: String = javaClass.name, listener: FragmentResultListener) {
        val fragmentManager = view.findFragmentManager() ?: return
        // Both lookups must succeed; otherwise the dialog is not shown and no listener is
        // registered.
        val lifecycleOwner = view.findViewTreeLifecycleOwner() ?: return
        showNow(lifecycleOwner, fragmentManager, tag, listener)
    }

    fun showNow(fragmentManager: FragmentManager) {
        showNow(fragmentManager, javaClass.name)
    }

    open fun showNow(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        tag: String = javaClass.name,
        listener: FragmentResultListener
    ) {
        // The listener is registered first so that a result set as soon as the dialog shows still
        // reaches it; it is removed when lifecycleOwner reaches DESTROYED.
        fragmentManager.setFragmentResultListener(resultKey, lifecycleOwner, listener)
        super.showNow(fragmentManager, tag)
    }
}
