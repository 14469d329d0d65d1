// Stands in for the Play In-App Review class com.google.android.play.core.review.ReviewManager (not the real library).
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Asks Play for a review and shows its sheet. Here the request is always granted and the sheet
 * "closes" at once without showing anything, which is also what Play does when its quota is used up.
 */
public final class ReviewManager {
    /** The review sheets launched, oldest first: what a test reads to see that the app asked for one. */
    public static final java.util.List<ReviewInfo> launched = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launched.add(reviewInfo);
        return Tasks.forResult(null);
    }
}
