package app.art.ui

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/** Asks Play for the in-app review sheet; without an activity nothing is shown. */
object ReviewHelper {
    fun requestReview(activity: Activity?) {
        if (activity == null) return
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            // A failed request (no Play, no network) just shows nothing.
            if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
        }
    }
}
