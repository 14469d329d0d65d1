/*
 * Drives StorekitManager against StandInBilling, with a one-plan catalogue set as remote-config
 * defaults before each test and cleared after it. Each test builds the manager on a fresh
 * LocalStorage and a BillingManager and calls initStoreKit first. It then restores, has a purchase
 * granted, or launches the purchase flow, and reads the outcome from statusReader, purchaseReader,
 * stateReader and the stored PREMIUM_KEY. Work that the manager finishes on the main thread is
 * reached through awaitMain, which pumps the main looper until a condition holds.
 */
package app.startup

import analytics.AnalyticsManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import com.android.billingclient.api.StandInBilling
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import eventparams.PurchaseEventParams
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import serialization.AppJson
import storage.LocalStorage
import tracking.AnalyticsEvent
import tracking.Tracker

/** The premium state that StorekitManager reads from the store (the Play Billing stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorekitManagerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun catalogueWithOneSubscriptionAndNoPurchases() {
        // One active subscription, premium_monthly, which the first test expects to find as the
        // only package.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("subscription_items" to """[{"id":"1","productId":"premium_monthly","name":"Monthly","isActive":true}]"""),
        )
        // Clears any granted purchases, so each test starts as an unpaid user.
        StandInBilling.reset()
    }

    // The store and remote config are shared by the process; later tests start from neither.
    @After
    fun forgetCatalogueAndPurchases() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        StandInBilling.reset()
    }

    @Test
    fun anUnpaidUserIsNotPremiumAfterTheStoreStartsAndRestores() = runBlocking {
        val storage = LocalStorage(context, AppJson.json)
        val store = StorekitManager(context, storage, BillingManager(context))

        store.initStoreKit()
        store.restorePurchases()

        // After a restore with nothing bought, the status is ready rather than purchased. The
        // stored flag is written as false, not left unset, since a null would fail the last
        // assertion.
        assertEquals(ReadyState.INSTANCE, store.statusReader.value)
        assertEquals(StorekitManager.PurchaseState.RestoredSuccess, store.purchaseReader.value)
        assertEquals(listOf("premium_monthly"), store.stateReader.value.subscriptionPackages.map { it.storePackage.productId })
        assertFalse(store.stateReader.value.isPremium)
        assertEquals(false, storage.get(LocalStorage.PREMIUM_KEY))
    }

    @Test
    fun aPurchaseGrantedInTheStoreMakesTheUserPremium() = runBlocking {
        val storage = LocalStorage(context, AppJson.json)
        val store = StorekitManager(context, storage, BillingManager(context))
        store.initStoreKit()

        // The purchase is granted from outside the manager, with no launchPurchase call, so the
        // manager must learn of it from the store.
        StandInBilling.grantPurchase("premium_monthly")

        // The purchase is finished on the main thread, whose queue this test's thread runs.
        awaitMain { store.purchaseReader.value == StorekitManager.PurchaseState.Success && store.statusReader.value is PurchasedState }
        assertTrue(store.stateReader.value.isPremium)
        assertEquals(true, storage.get(LocalStorage.PREMIUM_KEY))
    }

    @Test
    fun aPurchaseFlowTheUserClosesLogsPurchaseCancelWithThePurchaseParams() {
        // A copy-on-write list, so the test thread can iterate it inside awaitMain while the
        // tracker adds events.
        val events = CopyOnWriteArrayList<AnalyticsEvent>()
        val tracker = object : Tracker() {
            override fun initialize(context: Context) {}
            override fun isInitialized() = true
            override fun onEvent(analyticsEvent: AnalyticsEvent) {
                events.add(analyticsEvent)
            }
        }
        // Added to the process-wide AnalyticsManager list and removed in finally, so a failed
        // assertion does not leave it receiving later tests' events.
        AnalyticsManager.services.add(tracker)
        try {
            val store = StorekitManager(context, LocalStorage(context, AppJson.json), BillingManager(context))
            runBlocking { store.initStoreKit() }
            // Set before the flow starts, because the cancel event is expected to carry this
            // screen and source.
            store.purchaseParams = PurchaseEventParams(screen = "HOME", source = "PREMIUM_STYLE", productId = "premium_monthly")
            // A Robolectric activity taken through its lifecycle setup, because launchPurchase
            // needs an activity.
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

            // The stand-in's purchase screen ends as if the user closed it.
            store.scope.launch { store.launchPurchase(store.stateReader.value.subscriptionPackages.first(), activity) }

            // launchPurchase was started in the manager's scope and not awaited, which leaves this
            // thread free to pump the main looper until the status is idle again and the cancel
            // event is logged.
            awaitMain { store.statusReader.value == IdleState.INSTANCE && events.any { it.name == "purchase_cancel" } }
            val cancel = events.first { it.name == "purchase_cancel" }
            assertEquals("HOME", cancel.properties?.get("screen"))
            assertEquals("PREMIUM_STYLE", cancel.properties?.get("source"))
            assertFalse(store.stateReader.value.isPremium)
        } finally {
            AnalyticsManager.services.remove(tracker)
        }
    }

    /**
     * Polls done, runs every task queued on the main looper and sleeps 10 ms between polls. It
     * fails with "timed out" once 10 000 ms have passed, so with the sleep alone that allows at
     * most about 1000 polls.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
