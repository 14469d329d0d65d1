package co.garrebex.base.ui.features.subscription

import android.content.Context
import androidx.lifecycle.viewModelScope
import callback.ScreenActionCallback
import com.google.android.gms.internal.ads.az
import com.google.android.gms.internal.ads.bz
import com.google.android.gms.internal.ads.ez
import com.google.android.gms.internal.ads.tM
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.PreferenceKeys
import storage.LocalStorage
import app.startup.StorekitState
import theme.ThemeMode
import viewmodel.BaseViewModel

/**
 * Out of the build: SubscriptionEffectCoroutine's bodies other than initializeAds (kind 4, built in
 * SubscriptionEffectCoroutine.kt for the start-up step that collects the store kit's state), moved
 * here as they were. They need a sealed store-kit state, the ad SDK's internal request classes and
 * a save launcher that exist nowhere, and view-model members that are private (README).
 */
class SubscriptionEffectCoroutineUnbuilt(
    private val viewModel: SubscriptionViewModel,
) {
    suspend fun handleStoreState(storeKitState: StorekitState) {
        val uiState = viewModel.uiState
        when (storeKitState) {
            is StorekitState.IdleState -> {}
            is StorekitState.StorekitInitialized -> {
                // Clears errorInit so an earlier failed load stops showing once products arrive.
                val data = storeKitState.data
                viewModel.setState(
                    uiState.value.copy(
                        products = data.products,
                        subPackages = data.subscriptionPackages,
                        errorInit = false,
                    ),
                )
            }
            is StorekitState.PurchasedState -> viewModel.setState(
                uiState.value.copy(
                    pastPurchase = viewModel.storeKitManager.repository.storeData.value.pastPurchase,
                ),
            )
            is StorekitState.ErrorState -> {}
            is StorekitState.LoadingState -> {
                // The first LoadingState triggers one background reconnect; any later LoadingState
                // counts as an init failure and hides the loading indicator.
                if (!viewModel.isInitialized) {
                    // First attempt: reconnect the store in the background.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SubscriptionRefreshCoroutine(viewModel).connect()
                    }
                    // Set right after launching, not after connect finishes, so a LoadingState
                    // arriving meanwhile takes the error branch.
                    viewModel.isInitialized = true
                } else {
                    viewModel.setState(uiState.value.copy(errorInit = true))
                    viewModel.hideLoading()
                }
            }
            is StorekitState.ReadyState -> viewModel.hideLoading()
        }
    }

    suspend fun showTemplate(launcher: ScreenActionCallback, context: Context) {
        // File name is the package name plus "-template.pdf", e.g. com.example.app-template.pdf.
        launcher.save(context.packageName + "-template.pdf")
    }

    // Returns a copy of the request with the ad's quality data stored under its query id.
    suspend fun attachAd(adQualityData: az, current: ez): ez {
        val builder: tM = current.r() as bz
        Collections.unmodifiableMap((builder.b as ez).A())
        val queryId = adQualityData.C()
        builder.b()
        (builder.b as ez).D().put(queryId, adQualityData)
        return builder.e() as ez
    }

    suspend fun dispatchEffect(target: BaseViewModel, effect: Any) {
        target.sendEffect(effect)
    }

    // Never completes normally.
    suspend fun failUnreachable(): Nothing {
        throw NullPointerException()
    }
}
