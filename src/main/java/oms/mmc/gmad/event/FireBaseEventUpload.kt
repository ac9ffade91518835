/*
 * Sends named events to Firebase Analytics through one instance, created on first use and kept for
 * the life of the process. Callers may pass a Bundle of parameters, or none, which sends an empty
 * Bundle.
 */
package oms.mmc.gmad.event

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object FireBaseEventUpload {

    private var analytics: FirebaseAnalytics? = null

    private fun initAnalytics(context: Context) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context)
        }
    }

    fun uploadEvent(context: Context, eventName: String) {
        uploadEvent(context, eventName, Bundle())
    }

    fun uploadEvent(context: Context, eventName: String, params: Bundle) {
        if (analytics == null) {
            initAnalytics(context)
        }
        analytics!!.logEvent(eventName, params)
    }

}
