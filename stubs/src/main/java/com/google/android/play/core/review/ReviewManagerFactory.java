// Stands in for the Play In-App Review class com.google.android.play.core.review.ReviewManagerFactory (not the real library).
package com.google.android.play.core.review;

import android.content.Context;

/** Makes the review manager. */
public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
