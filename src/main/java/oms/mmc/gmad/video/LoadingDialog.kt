/*
 * Builds an AlertDialog with a transparent window background that shows the gmlib_loading_dialog
 * layout. A touch outside closes it, and any dismissal, whether by the user or in code, runs the
 * optional onDismiss hook passed to createLoading.
 */
package oms.mmc.gmad.video

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import oms.mmc.gmad.R

class LoadingDialog(context: Context) : AlertDialog(context) {

    companion object {
        fun createLoading(context: Context, onDismiss: (() -> Unit)? = null): LoadingDialog {
            val loadingDialog = LoadingDialog(context)
            loadingDialog.setView(LayoutInflater.from(context).inflate(R.layout.gmlib_loading_dialog, null))
            loadingDialog.setCanceledOnTouchOutside(true)
            loadingDialog.setOnDismissListener {
                onDismiss?.invoke()
            }
            return loadingDialog
        }
    }

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
