package app.startup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import com.android.billingclient.api.StandInBilling
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serialization.AppJson
import storage.LocalStorage

/** The premium state that StorekitManager reads from the store (the Play Billing stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorekitManagerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun catalogueWithOneSubscriptionAndNoPurchases() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("subscription_items" to """[{"id":"1","productId":"premium_monthly","name":"Monthly","isActive":true}]"""),
        )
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

        StandInBilling.grantPurchase("premium_monthly")

        withTimeout(10_000) { store.stateReader.first { it.isPremium } }
        assertEquals(true, storage.get(LocalStorage.PREMIUM_KEY))
    }
}
