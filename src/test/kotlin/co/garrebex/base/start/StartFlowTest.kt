/*
 * Follows the app's first starts for a premium user and a free user, tapping through the intro and
 * checking where each path leads. A premium user goes from the intro through the language step to
 * home. The chosen locale must hold on a second launch, which shows no intro. A free user ends the
 * intro at the reviews dialog, and from there either rating or declining leads to the paywall and
 * its offers. Grants and the shared log outlive a launch, so the log is cleared before the second
 * start.
 */
package co.garrebex.base.start

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.StandInBilling
import launcher.LaunchedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartFlowTest : LaunchedAppTest() {

    @Test
    fun aPremiumFirstOpenGoesThroughIntroAndLanguageToHomeAndTheNextStartSkipsIntro() {
        // This user bought the shipped catalogue's yearly plan.
        StandInBilling.grantPurchase("premium_yearly")
        launch().use { scenario ->
            waitForText("Turn your ideas into")
            tap("Next")
            waitForText("Discover Endless")
            tap("Next")
            waitForText("Resize & Expand")
            tap("Next")
            waitForText("Easy")
            // The last page's Next ends the intro; a premium user goes on to the language step.
            tap("Next")
            waitForText("Français")
            tap("Español")
            tap("Continue")
            waitForText("Home")
            // Reads the activity's own configuration, so es shows the choice was applied to the
            // resources, not only stored.
            scenario.onActivity { assertEquals("es", locale(it)) }
        }
        // Without this, the first start's Open intro screen line would fail the check after the
        // restart.
        log.clear()
        launch().use { scenario ->
            waitForText("Home")
            assertFalse("a second start shows no intro", log.contains("Open intro screen"))
            scenario.onActivity { assertEquals("es", locale(it)) }
        }
    }

    @Test
    fun aFreeUserEndsTheIntroAtTheReviewsDialogWhoseRatingOpensTheStorePageThenThePaywall() {
        launch().use {
            waitForText("Turn your ideas into")
            // Four taps pass the four intro pages, and the last one opens the reviews dialog for a
            // free user.
            repeat(4) { tap("Next") }
            tap("Rate us")
            // Null if nothing was started, which fails the equality below instead of throwing.
            val store = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            // The store address is the one the first commit's rating step (GenerateArtCoroutine case 1) opens.
            assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store?.dataString)
            waitForText("Continue")
            assert(log.any { it.startsWith("subscriptionArgs: ") }) { log.toString() }
        }
    }

    @Test
    fun aFreeUserClosingThePaywallIsOfferedTheCountdownGift() {
        launch().use {
            waitForText("Turn your ideas into")
            repeat(4) { tap("Next") }
            // Declining the rating leads to the paywall, as the rating path does.
            tap("Not now")
            // Closing the paywall starts the offer.
            closePaywall()
            waitForText("A gift for you!")
            waitForText("Offer ends in")
            waitForText("Claim offer")
        }
    }

    /**
     * Gives the language code alone, for example es without a region.
     */
    private fun locale(activity: Activity): String = activity.resources.configuration.locales[0].language
}
