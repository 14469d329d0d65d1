// Stands in for the Play In-App Review class com.google.android.play.core.review.ReviewInfo (not the real library).
package com.google.android.play.core.review;

/** A granted review request, handed back to launch the review sheet. */
public final class ReviewInfo {
    ReviewInfo() {
    }
}
