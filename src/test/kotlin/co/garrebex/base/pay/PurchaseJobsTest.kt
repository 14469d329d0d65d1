/*
 * Drives the launched app from its start through each purchase job and checks the store manager's
 * state, the screen texts and the analytics events that follow. Each test reaches the first
 * paywall with toStartPaywall. It then taps the program's own buttons or runs its navigation
 * objects on the main thread through nav(). Purchase outcomes come from StandInBilling, set before
 * the tap they answer or, with grantPurchase, given with no tap at all. Flags are never read once:
 * waitUntil polls store().state while stepping the app, so a slow update still passes within its
 * step budget.
 */
package co.garrebex.base.pay

import co.garrebex.base.ui.features.home.CountdownOfferNavigation
import co.garrebex.base.ui.features.home.HomeNavigationAction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.StandInBilling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: the paywall, the countdown offer, remove ads, manage and restore. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class PurchaseJobsTest : PayTestSteps() {

    @Test
    fun aNewUsersPaywallShowsTheCataloguesPlansAndABoughtPlanMakesThemPremium() {
        launch().use {
            toStartPaywall()
            waitForText("$4.99")
            waitForText("$39.99")
            // Passes only if some log line holds packages: 2, and the failure message prints the
            // whole log. It is checked after both prices are on screen.
            assertTrue(log.toString(), log.contains("packages: 2"))
            tap("Yearly")
            // Armed before the tap that starts the flow. Without it, as
            // aCancelledPurchaseLeavesTheUserFree shows, Continue ends in a cancel.
            StandInBilling.payNextPurchase()
            tap("Continue")
            waitUntil("premium") { store().state.isPremium }
            // Premium leaves the paywall for home, whose countdown banner is for free users only.
            waitForText("Home")
            // The missing Continue confirms that the paywall itself is gone, not just that Home is
            // drawn.
            assertNull(withText("Continue"))
            // events() drops what earlier tests sent, so only this test's purchase_start can
            // satisfy the check.
            assertTrue(events().toString(), "purchase_start" in events())
        }
    }

    @Test
    fun theCountdownOfferSellsItsPlanWhileTimeIsLeft() {
        launch().use {
            toStartPaywall()
            closePaywall()
            waitForText("A gift for you!")
            waitForText("Offer ends in")
            // Claiming the gift leaves the paywall for home, whose banner counts the offer down.
            tap("Claim offer")
            waitForText("Home")
            // matches needs the whole text, so 23:59 passes while 1:23:59 or Ends 23:59 do not.
            waitUntil("the countdown") { texts().any { Regex("\\d\\d:\\d\\d").matches(it) } }
            // The offer page, as the program opens it.
            onMain { CountdownOfferNavigation(nav(), false)() }
            // Waited for before the payment is armed, so the tap below lands on the offer page.
            waitForText("50")
            StandInBilling.payNextPurchase()
            tap("Claim offer")
            waitUntil("premium") { store().state.isPremium }
            // The safe calls turn a missing purchase into null, which fails the equality instead
            // of throwing. Only the first product of the first purchase is compared.
            assertEquals("premium_yearly_offer", store().state.purchased?.purchases?.first()?.products?.first())
        }
    }

    @Test
    fun removeAdsIsBoughtOnItsPageWhichThenCloses() {
        launch().use {
            toStartPaywall()
            // Opened by its route directly from the paywall, then its own text is awaited before
            // the payment is armed.
            onMain { nav().navigate("remove_ads_screen") }
            waitForText("Pay once and use the app without ads.")
            StandInBilling.payNextPurchase()
            tap("$9.99")
            waitUntil("ads removed") { store().state.isRemoveAds }
            // Checked only after the flag is set, so the page must close as a result of the
            // purchase.
            waitUntil("the page closed") { withText("Pay once and use the app without ads.") == null }
        }
    }

    @Test
    fun manageSubscriptionSaysWhereAndLeadsHome() {
        launch().use {
            toStartPaywall()
            // Moves from the paywall to the screen holding the support card, since tap finds only
            // texts on the screens shown.
            onMain { HomeNavigationAction(nav(), 2)() }
            // The settings' support card opens it (HomeContent, NavigationActions 9).
            tap("Manage subscription")
            waitForText("Your subscription is managed in the Play Store.")
            tap("Back to home")
            waitForText("Home")
        }
    }

    @Test
    fun restoreFindsAPurchaseMadeElsewhere() {
        launch().use {
            toStartPaywall()
            // tellApp = false leaves the app unaware, and the next assertion proves the grant
            // alone changed nothing until Restore.
            StandInBilling.grantPurchase("premium_weekly", BillingClient.ProductType.SUBS, tellApp = false)
            assertFalse(store().state.isPremium)
            tap("Restore")
            waitUntil("premium") { store().state.isPremium }
        }
    }

    @Test
    fun aCancelledPurchaseLeavesTheUserFree() {
        launch().use {
            toStartPaywall()
            tap("Continue")
            // The start must be logged before the cancel is looked for, and each wait has its own
            // 300-step budget.
            waitUntil("the cancel") { "purchase_start" in events() }
            waitUntil("the cancel") { "purchase_cancel" in events() }
            assertFalse(store().state.isPremium)
            // Continue showing again means the user is back on the paywall.
            waitForText("Continue")
        }
    }

    @Test
    fun aBoughtPlanLiftsTheGatesThatAFreeUserMeets() {
        launch().use {
            toStartPaywall()
            onMain { HomeNavigationAction(nav(), 2)() }
            // A free user's settings offer the upgrade, which opens the paywall.
            tap("Try Premium")
            waitForText("Yearly")
            // Popped before the grant so the change is seen from settings, where Try Premium must
            // then disappear.
            onMain { nav().popBackStack() }
            StandInBilling.grantPurchase("premium_yearly")
            waitUntil("premium") { store().state.isPremium }
            waitUntil("no upgrade offered") { withText("Try Premium") == null }
        }
    }

    @Test
    fun removeAdsDropsAdsButNotThePremiumGates() {
        launch().use {
            toStartPaywall()
            // An in-app product rather than a subscription: isRemoveAds must turn true while
            // isPremium stays false.
            StandInBilling.grantPurchase("remove_ads", BillingClient.ProductType.INAPP)
            waitUntil("ads removed") { store().state.isRemoveAds }
            assertFalse(store().state.isPremium)
            onMain { HomeNavigationAction(nav(), 2)() }
            tap("Try Premium")
            // The upgrade still leads to the paywall, so the premium gate stays in place.
            waitForText("Yearly")
        }
    }
}
