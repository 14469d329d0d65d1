/*
 * Maps an integer kind to one user action run when the object is invoked: opening the Remote
 * Config content guidelines URL, a policies page, the app's system settings screen, a text share,
 * a review request, or BitmapUtils.open. Kinds 0, 1 and 3 share the guidelines branch, and any
 * kind above 7 or below 0 opens the general policies page. Every branch except kind 5 catches
 * exceptions and only prints them.
 */
package app.art.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import analytics.AnalyticsManager as AnalyticsHelper
import app.media.BitmapUtils
import app.remoteconfig.RemoteConfigValues
import events.AnalyticsEvent

class LinkActions(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val context = context

        when (kind) {
            0, 1, 3 -> {
                // The URL is read from Remote Config on each invocation rather than stored in the
                // object.
                val guidelinesUrl = RemoteConfigValues.getFirebaseRemoteConfig()
                    .getString("content_guidelines_url")
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a non-Activity
                    // Context; a missing handler throws ActivityNotFoundException, which is caught
                    // and printed.
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(guidelinesUrl)
                        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK },
                        null
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            2 -> {
                try {
                    BitmapUtils.open(context)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            4 -> {
                try {
                    // A context that is not an Activity throws ClassCastException here, which the
                    // catch below absorbs.
                    val intent = Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", (context as Activity).packageName, null)
                    )
                    (context as Activity).startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            5 -> {
                // Kind 5 logs the event first and has no try, so a failure in either call reaches
                // the caller.
                AnalyticsHelper.logEvent(AnalyticsEvent("click_rating", null))
                ReviewHelper.requestReview(ActivityFinder.findActivity(context))
            }
            6 -> {
                AnalyticsHelper.logEvent(AnalyticsEvent("click_share", null))
                try {
                    // The share text puts this package name in a Play Store link, e.g. package a.b
                    // gives ...details?id=a.b.
                    val packageId = context.packageName
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        "Check out the App at: https://play.google.com/store/apps/details?id=$packageId"
                    )
                    intent.type = "text/plain"
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            7 -> {
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://app-vendor.example/policies/#tos")
                        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK },
                        null
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            else -> {
                // Reached for negative kinds and kinds 8 and up; the same policies page as kind 7
                // but without the tos anchor.
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://app-vendor.example/policies/")
                        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK },
                        null
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
