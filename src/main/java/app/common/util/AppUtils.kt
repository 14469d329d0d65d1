package app.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Small app-wide actions called from the navigation graph. */
object AppUtils {
    /** Opens the app's page on the Play Store; a device without a browser or store stays put. */
    fun rateApp(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logging.Logger.tag("AppUtils").w(e, "no app for the store page")
        }
    }
}
