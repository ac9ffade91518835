/*
 * Runs the Play in-app review flow: it asks for review info, and only if that request succeeds
 * launches the review over the given activity, then calls the callback once the launch task
 * completes.
 */
package com.velviria.almanac.util

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

object InAppReviewHelper {

    @JvmStatic
    fun requestReview(activity: Activity, onComplete: () -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { launchReview(manager, activity, onComplete, it) }
    }

    private fun launchReview(manager: ReviewManager, activity: Activity, onComplete: () -> Unit, it: Task<ReviewInfo>) {
        // When the info request fails, no flow starts and onComplete is never called.
        if (it.isSuccessful) {
            val flow = manager.launchReviewFlow(activity, it.result)
            flow.addOnCompleteListener { complete -> notifyReviewComplete(onComplete, complete) }
        }
    }

    private fun notifyReviewComplete(onComplete: () -> Unit, complete: Task<Void>) {
        onComplete()
    }
}
