/*
 * Drives the remove-ads screen. On creation it copies the store manager's current packages,
 * purchase and error flag into the state. It then follows the manager's purchase stream for as
 * long as the view model lives. A purchase stores the event parameters on the manager before
 * starting the store flow. That is why screenName and source must be set before purchase is
 * called.
 */
package co.garrebex.base.ui.features.remove_ad

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.remoteconfig.SubscriptionPackage
import eventparams.PurchaseEventParams
import g5.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.startup.StorekitManager

class RemoveAdsViewModel(private val storekitManager: StorekitManager) :
    BaseViewModel<RemoveAdsState>() {
    var isInitialized = false
    var priceText = ""
    /**
     * Message of the latest purchase error; empty until one arrives.
     */
    var errorMessage = ""

    init {
        // Seeds the state from the manager's current snapshot, so packages show before any
        // purchase state arrives.
        setState(
            state.value.copy(
                removeAdsPackages = storekitManager.stateReader.value.removeAdsPackages,
                pastPurchase = storekitManager.stateReader.value.purchased,
                errorInit = storekitManager.stateReader.value.errorInit
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest drops the handling of an older purchase state when a newer one comes
            // in.
            storekitManager.purchaseReader.collectLatest {
                // Each new purchase state first clears the error flag, so it stays true only while
                // the latest state is an error.
                setState(state.value.copy(errorInit = false))
                when (it) {
                    is StorekitManager.PurchaseState.PurchaseError -> {
                        // The message is set before errorInit turns true, so it is already filled
                        // when the flag is observed.
                        errorMessage = it.message
                        setState(state.value.copy(errorInit = true))
                    }

                    is StorekitManager.PurchaseState.InProgress -> {
                    }

                    is StorekitManager.PurchaseState.RestoredSuccess -> {
                    }

                    is StorekitManager.PurchaseState.RestoreError -> {
                    }

                    StorekitManager.PurchaseState.NotStart -> {
                    }

                    StorekitManager.PurchaseState.Success -> {
                    }
                }
            }
        }
    }

    override fun initialState() = RemoveAdsState(
        removeAdsPackages = emptyList(),
        pastPurchase = null,
        errorInit = false
    )

    // This screen receives no events.
    override fun onEvent(event: Any?) {
        throw ClassCastException()
    }

    /** The screen the remove-ads offer was opened from, sent with the purchase events. */
    var screenName = ""

    /** Why the remove-ads offer was opened, sent with the purchase events. */
    var source = ""

    /** Buys [removeAdsPackage] through the store's purchase screen over [activity]. */
    fun purchase(activity: Activity, removeAdsPackage: SubscriptionPackage) {
        // The parameters live on the manager rather than being passed in, and screenName and
        // source are read at this moment.
        storekitManager.purchaseParams = PurchaseEventParams(
            screen = screenName,
            source = source,
            productId = removeAdsPackage.storePackage.productId,
        )
        // The store flow runs on the IO dispatcher in viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            storekitManager.launchPurchase(removeAdsPackage, activity)
        }
    }
}
