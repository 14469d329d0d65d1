/*
 * Runs the settings jobs from a launched app: theme choice and its persistence, the hub's items
 * and links, rating, sharing, support mail and guideline videos. Most tests reach the hub with
 * toSettings, which passes the first paywall, moves to settings and waits for its General header.
 * Outgoing links and mails are read from Robolectric's record of started activities. Each
 * nextStartedActivity call takes the next intent in start order, so the taps and reads must
 * alternate. Theme checks read the global AppSpacing flag and colours, which is why the restart
 * test resets the flag between launches.
 */
package co.garrebex.base.pay

import android.app.Application
import android.content.Intent
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.compose.ui.graphics.luminance
import androidx.test.core.app.ApplicationProvider
import android.net.Uri
import co.garrebex.base.ui.features.home.HomeNavArg
import serialization.AppJson
import co.garrebex.base.ui.features.home.HomeNavigationAction
import com.android.billingclient.api.StandInBilling
import com.google.android.play.core.review.ReviewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.AppSpacing

/** From the program's start: sharing the app, rating, theme, the settings hub, support mail, guideline videos. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class SettingsJobsTest : PayTestSteps() {

    private fun toSettings() {
        toStartPaywall()
        onMain { HomeNavigationAction(nav(), 2)() }
        // General belongs to the hub, so the taps that follow find the hub's items rather than the
        // paywall's.
        waitForText("General")
    }

    @Test
    fun themeChosenIsSavedAppliedAtOnceAndAfterARestartAndReadable() {
        launch().use {
            toSettings()
            tap("Theme")
            tap("Light")
            // Polled rather than asserted at once, which gives the choice up to 300 steps to reach
            // AppSpacing.
            waitUntil("light") { !AppSpacing.isDark }
            assertTrue(readable())
            tap("Dark")
            waitUntil("dark") { AppSpacing.isDark }
            assertTrue(readable())
        }
        // The next start draws dark only from the saved choice: the device is in day mode.
        AppSpacing.isDark = false
        launch().use {
            // Passes only if the second launch turns the flag back to true, which rests on the
            // stored choice.
            waitUntil("dark after a restart") { AppSpacing.isDark }
        }
    }

    // Text on the background at WCAG AA contrast (4.5:1) in the mode drawn.
    private fun readable(): Boolean {
        val colors = AppSpacing.colors
        // Sorting puts the brighter colour first, so the ratio is at least 1 whichever colour is
        // lighter.
        val (light, dark) = listOf(colors.background.luminance(), colors.onBackground.luminance()).sortedDescending()
        // With the WCAG 0.05 offset, white on black gives 1.05/0.05 = 21. A luminance of 0.18 on
        // white gives 1.05/0.23 ≈ 4.57 and just passes.
        return (light + 0.05f) / (dark + 0.05f) >= 4.5f
    }

    @Test
    fun theSettingsHubShowsBadgeLanguageThemeAndLinks() {
        launch().use {
            toSettings()
            // Each label gets its own wait, so they may appear in any order.
            for (text in listOf("Upgrade to Premium", "Language", "English", "Theme", "Terms of use", "Privacy Policy")) waitForText(text)
            tap("Privacy Policy")
            // This is the first intent started since the tap, and the next read returns the terms
            // link.
            val policy = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals("https://app-vendor.example/policies/", policy.dataString)
            tap("Terms of use")
            val terms = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            // The terms link is the policy page with a fragment added.
            assertEquals("https://app-vendor.example/policies/#tos", terms.dataString)
            tap("Language")
            // Français appearing shows the language list opened, beyond the current English label.
            waitForText("Français")
        }
    }

    @Test
    fun rateUsAsksPlayForTheReviewSheet() {
        launch().use {
            toSettings()
            tap("Rate us")
            // Any entry in ReviewManager.launched counts as the sheet having been asked for.
            waitUntil("the review sheet") { ReviewManager.launched.isNotEmpty() }
            assertTrue(events().toString(), "click_rating" in events())
        }
    }

    @Test
    fun shareAppSendsItsPlayLink() {
        launch().use {
            toSettings()
            tap("Share app")
            val app = ApplicationProvider.getApplicationContext<Application>()
            val share = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, share.action)
            // The text may start with any message but must end in the store link built from the
            // running package's name.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("play.google.com/store/apps/details?id=" + app.packageName))
        }
    }

    @Test
    fun supportMailHasTheSubjectTheAppBuilds() {
        launch().use {
            toSettings()
            tap("Contact support")
            val mail = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            // Only the suffix is fixed here; the premium test below pins the whole subject.
            assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" - Support"))
        }
    }

    @Test
    fun guidelineVideosPlayFromTheAppsAssets() {
        launch().use {
            toStartPaywall()
            // Home with its guide sheet, as the intro offer's close step opens it (ScreenActionHandler 8).
            val arg = Uri.encode(AppJson.json.encodeToString(HomeNavArg.serializer(), HomeNavArg(showSub = true)))
            onMain { nav().navigate("home_screen?parametersArg=$arg") }
            waitUntil("a guide video") { views(PlayerView::class.java).isNotEmpty() }
            // The first PlayerView found is used, and its player must already be attached or the
            // !! throws.
            val player = views(PlayerView::class.java).first().player!!
            waitForText("How to use Text to Image")
            // The clip of the mode drawn: txt2img_lightmode.mp4 or txt2img_darkmode.mp4.
            val clip = if (AppSpacing.isDark) "darkmode" else "lightmode"
            // Compared as a string, so a missing media item becomes null and fails rather than
            // throwing.
            assertEquals("asset:///videos/guideline/txt2img_$clip.mp4", player.currentMediaItem?.localConfiguration?.uri.toString())
            // The asset's video was opened and read: the player is ready, with no error.
            waitUntil("the video ready") { player.playbackState == Player.STATE_READY }
            assertNull(player.playerError)
        }
    }

    @Test
    fun aPremiumUsersSupportMailSaysPremium() {
        // Granted before launch so the user is premium from the start, which is why reachHome is
        // used instead of toSettings.
        StandInBilling.grantPurchase("premium_yearly")
        launch().use {
            reachHome()
            onMain { HomeNavigationAction(nav(), 2)() }
            tap("Contact support")
            val mail = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            // The manifest's versionName.
            assertEquals("[Android] AI ART 1.2 - Premium Support", mail.getStringExtra(Intent.EXTRA_SUBJECT))
            // The comma after 1.2 keeps a longer version such as 1.20 from matching.
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App Version: 1.2,"))
        }
    }
}
