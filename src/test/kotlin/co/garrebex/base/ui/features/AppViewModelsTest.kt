/*
 * Checks the app-wide and start-up view models as the dependency graph hands them out, against a
 * subscription catalogue set through remote config defaults and purchases held by StandInBilling.
 * Each test takes view models by holder index through FragmentProviders, acts on them, then drives
 * the main looper with awaitMain until the asynchronous state it checks has arrived. Setup puts
 * one active monthly subscription in the catalogue and clears purchases. Teardown closes the
 * BoxStore and clears both again, because these live for the whole process.
 */
package co.garrebex.base.ui.features

import A1.q0_2
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.startup.LocaleUpdater
import app.startup.StorekitManager
import co.garrebex.base.FragmentProviders
import co.garrebex.base.ServiceComponentImpl
import co.garrebex.base.SingletonComponent
import co.garrebex.base.ui.features.language.ChangeLanguage
import co.garrebex.base.ui.features.language.LanguageViewModel
import co.garrebex.base.ui.features.remove_ad.RemoveAdsViewModel
import co.garrebex.base.ui.features.splash.SplashViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionInitial
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.android.billingclient.api.StandInBilling
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.objectbox.BoxStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app-wide and start-up view models, built by the graph (ViewModelFactory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppViewModelsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test method, so each test gets its own graph; only the
     * process-wide stores need clearing in teardown.
     */
    private val component = SingletonComponent(q0_2(context))
    /**
     * A getter, so every read asks the provider again; the cast fails with ClassCastException if
     * the graph binds some other type there.
     */
    private val storekitManager get() = component.storekitManagerProvider.get() as StorekitManager

    @Before
    fun catalogueWithOneSubscriptionAndNoPurchases() {
        // One active item in the catalogue; its productId is the one the paywall test expects back
        // and the one later granted as a purchase.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("subscription_items" to """[{"id":"1","productId":"premium_monthly","name":"Monthly","isActive":true}]"""),
        )
        // Clears any purchase an earlier test granted, so the user starts unpaid.
        StandInBilling.reset()
    }

    // The store, remote config and ObjectBox are shared by the process; later tests start from none.
    @After
    fun forgetCatalogueAndPurchases() {
        (component.provider18.get() as BoxStore).close()
        // An empty map removes the catalogue for whatever test runs next.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        StandInBilling.reset()
    }

    // Built by the graph, as the screens get them.
    @Suppress("UNCHECKED_CAST")
    private fun <T> viewModel(id: Int): T =
        FragmentProviders(component, ServiceComponentImpl(component)).holders()[id].get() as T

    // Runs the main looper (where viewModelScope works) until [done] holds, for at most 10 s.
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // check throws IllegalStateException, failing the test, once ten wall-clock seconds
            // pass while done is still false.
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs the tasks already queued on the main looper; the sleep gives other threads
            // time to post more work.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anUnpaidUserIsNotPremiumAndThePaywallListsTheCatalogue() {
        // The index picks one holder; if it no longer yields the named type, the unchecked cast
        // fails at this call.
        val premium = viewModel<AppPremiumViewModel>(2)
        val subscription = viewModel<SubscriptionViewModel>(25)
        val removeAds = viewModel<RemoveAdsViewModel>(21)

        // Starts the paywall's load; the packages arrive later on the main looper, hence the wait
        // below.
        subscription.onAction(SubscriptionInitial.INSTANCE)

        awaitMain { subscription.uiState.value.subPackages.isNotEmpty() }
        assertEquals(listOf("premium_monthly"), subscription.uiState.value.subPackages.map { it.storePackage.productId })
        // Purchases were reset in setup, so nothing marks the user premium and neither paywall
        // holds a past purchase.
        assertFalse(premium.stateReader.value.isPremium)
        assertNull(subscription.uiState.value.pastPurchase)
        assertNull(removeAds.state.value.pastPurchase)
    }

    @Test
    fun aPurchaseGrantedInTheStoreTurnsThePremiumStateTrue() {
        val premium = viewModel<AppPremiumViewModel>(2)
        val subscription = viewModel<SubscriptionViewModel>(25)
        // initStoreKit suspends, so it runs to completion here before the purchase is granted.
        runBlocking { storekitManager.initStoreKit() }

        StandInBilling.grantPurchase("premium_monthly")

        // There is no assert: the test passes once both the premium flag and the paywall's past
        // purchase follow the store, and times out otherwise.
        awaitMain { premium.stateReader.value.isPremium && subscription.uiState.value.pastPurchase != null }
    }

    @Test
    fun theSplashOpensThePaywallOnLaunchOnlyForAnUnpaidUser() {
        val splash = viewModel<SplashViewModel>(24)
        runBlocking { storekitManager.initStoreKit() }

        // Unpaid, startApp sets startupFlag to false; after the grant, with the manager reporting
        // premium, a second call sets it to true.
        splash.startApp()
        assertEquals(false, splash.startupFlag.value)

        StandInBilling.grantPurchase("premium_monthly")
        // Waits on the manager's own state rather than a view model, so the second startApp sees
        // premium.
        awaitMain { storekitManager.state.isPremium }
        splash.startApp()
        assertEquals(true, splash.startupFlag.value)
    }

    @Test
    fun theChosenLanguageIsStoredThroughLocaleUpdater() {
        val localeUpdater = component.localeUpdaterProvider.get() as LocaleUpdater
        val language = viewModel<LanguageViewModel>(17)

        language.selectLanguage(ChangeLanguage("fr", context))

        // The change lands asynchronously: the first wait reads the stored code through
        // LocaleUpdater, in runBlocking because getLanguage suspends, and the second waits for the
        // view model's state.
        awaitMain { runBlocking { localeUpdater.getLanguage() } == "fr" }
        awaitMain { language.uiState.value.languageCode == "fr" }
    }
}
