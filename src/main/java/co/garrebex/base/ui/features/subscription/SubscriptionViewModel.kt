/*
 * Mirrors the store manager's state into SubscriptionState and turns paywall actions into store
 * calls. init copies the current state once and then collects stateReader on Dispatchers.IO in
 * viewModelScope. onAction launches each store call on Dispatchers.IO. purchase first stores
 * purchaseParams built from subscriptionArg, so setArgs or subscriptionArgs should be set before
 * it for the events to carry the right screen.
 */
package co.garrebex.base.ui.features.subscription

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.remoteconfig.SubscriptionPackage
import eventparams.PurchaseEventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.startup.StorekitManager
import viewmodel.BaseViewModel

class SubscriptionViewModel(
    val storeKitManager: StorekitManager
) : BaseViewModel<SubscriptionState, Any?>() {

    var isInitialized = false
    var subscriptionArg: SubscriptionArg? = null

    /** [subscriptionArg] under the name the offer screen sets it by. */
    var subscriptionArgs: SubscriptionArg?
        get() = subscriptionArg
        set(value) {
            subscriptionArg = value
        }

    /** Where the paywall was opened from; its purchase events carry it. */
    fun setArgs(args: SubscriptionArg?) {
        subscriptionArg = args
    }

    init {
        // The synchronous copy fills the state before the collector's first emission, so the
        // screen does not start from the empty initial lists.
        setState(
            uiState.value.copy(
                subPackages = storeKitManager.stateReader.value.subscriptionPackages,
                introSubPackages = storeKitManager.stateReader.value.introSubscriptionPackages,
                pastPurchase = storeKitManager.stateReader.value.purchased,
                errorInit = storeKitManager.stateReader.value.errorInit,
            )
        )

        viewModelScope.launch(Dispatchers.IO) {
            // collect keeps suspending for as long as viewModelScope lives and replaces all four
            // fields on every emission.
            storeKitManager.stateReader.collect { storekitState ->
                setState(
                    uiState.value.copy(
                        subPackages = storekitState.subscriptionPackages,
                        introSubPackages = storekitState.introSubscriptionPackages,
                        pastPurchase = storekitState.purchased,
                        errorInit = storekitState.errorInit,
                    )
                )
            }
        }
    }

    /**
     * This is only a starting point; init overwrites every field straight away.
     */
    override fun initialState(): SubscriptionState {
        return SubscriptionState(
            subPackages = emptyList(),
            introSubPackages = emptyList(),
            pastPurchase = null,
            errorInit = false,
        )
    }

    // This screen handles no events of its own.
    override fun onEvent(event: Any?) {
        throw ClassCastException()
    }

    fun onAction(action: Any) {
        // Anything that is not a SubscriptionAction fails this cast with ClassCastException.
        when (val subscriptionAction = action as SubscriptionAction) {
            is SubscriptionInitial -> viewModelScope.launch(Dispatchers.IO) {
                storeKitManager.refreshSubscriptions()
            }

            is PurchaseAction -> viewModelScope.launch(Dispatchers.IO) {
                // A null activity ends the coroutine without starting a purchase.
                storeKitManager.launchPurchase(subscriptionAction.subscriptionPackage, subscriptionAction.activity ?: return@launch)
            }

            is SubscriptionRestoreRequest -> viewModelScope.launch(Dispatchers.IO) {
                storeKitManager.restorePurchases()
            }
        }
    }

    /** Buys [subscriptionPackage] through the store's purchase screen over [activity]. */
    fun purchase(activity: Activity, subscriptionPackage: SubscriptionPackage) {
        // The purchase events say which screen opened the paywall and why.
        val args = subscriptionArg ?: SubscriptionArg()
        // When no arguments were set, a default SubscriptionArg is used. extra is copied into a
        // LinkedHashMap, which keeps its entry order and widens the values to Any.
        storeKitManager.purchaseParams = PurchaseEventParams(
            screen = args.screenName,
            source = args.sourceName,
            productId = subscriptionPackage.storePackage.productId,
            extra = LinkedHashMap<String, Any>(args.extra),
        )
        // purchaseParams is assigned before the purchase coroutine is launched, so it is already
        // in place when launchPurchase runs.
        onAction(PurchaseAction(subscriptionPackage, activity))
    }

    /** Restores the user's purchases from the store. */
    fun restorePurchase() = onAction(SubscriptionRestoreRequest)

    /** [uiState] under the name the settings screen reads it by. */
    val currentSubscriptionLive get() = uiState
}
