/*
 * Holds the countdown offer state. At construction it reads a subscription from remote config,
 * matches its product id against the store's loaded product details, and stores the match as the
 * package. It then keeps startedAt in step with a stored timestamp. startOffer writes that
 * timestamp, and the data store flow carries it back into the state.
 */
package co.garrebex.base.ui.features.offer

import androidx.lifecycle.viewModelScope
import co.garrebex.base.data.remote_config.RemoteConfigSubscription
import app.camera.CrashReporter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.decodeFromString
import logging.Logger
import app.remoteconfig.RemoteConfigValues
import app.remoteconfig.SubscriptionPackage
import storage.LocalStorage
import storage.dataStore
import app.startup.StartupFlows
import app.startup.StorekitManager
import viewmodel.BaseViewModel

class OfferViewModel(
    private val localStorage: LocalStorage,
    private val storekitManager: StorekitManager,
) : BaseViewModel<OfferState, Nothing>() {

    /**
     * Begins with no package and startedAt 0 until init fills them in.
     */
    override fun initialState(): OfferState = OfferState(null, 0L)

    init {
        // Any failure while reading or decoding is reported and becomes null, so the package stays
        // null.
        val subscription: RemoteConfigSubscription? = try {
            val config = RemoteConfigValues.remoteConfig.getString("countdown_offer_sub")
            StartupFlows.flow.decodeFromString<RemoteConfigSubscription?>(config)
        } catch (e: Exception) {
            Logger.tag(RemoteConfigValues.TAG)
            CrashReporter.report()
            null
        }
        // A missing or empty product id skips the product lookup.
        if (!subscription?.productId.isNullOrEmpty() && subscription != null) {
            val offerProductId = subscription.productId
            if (offerProductId != null) {
                // Reads the store's current product list only once, so products loaded later are
                // not matched and the package stays null.
                val product = storekitManager.stateFlow.value.allProductDetails
                    .firstOrNull { it.productId == offerProductId }
                if (product != null) {
                    setState(uiState.value.copy(subscriptionPackage = SubscriptionPackage(product, subscription)))
                }
            }
        }
        // A missing key maps to 0L, the same value as the initial state, so startedAt reads 0
        // until startOffer has run.
        localStorage.context.dataStore.data
            .map { preferences -> preferences[LocalStorage.OFFER_STARTED_AT_KEY] ?: 0L }
            .onEach { startedAt -> setState(uiState.value.copy(startedAt = startedAt)) }
            .launchIn(viewModelScope)
    }

    // This screen has no events.
    override fun onEvent(event: Nothing) {
    }

    /** Starts the countdown offer now; the stored start time then reaches the state through the flow above. */
    suspend fun startOffer() {
        localStorage.put(LocalStorage.OFFER_STARTED_AT_KEY, System.currentTimeMillis())
    }
}
