package co.garrebex.base.ui.features.subscription

/**
 * The paywall's store steps: [connect] reconnects the store (the store-state handler's first
 * LoadingState) and [checkPremium] asks it for the premium flag. Its collector of the store state,
 * refreshProducts, is in SubscriptionRefreshCoroutineUnbuilt.kt, out of the build (README).
 */
class SubscriptionRefreshCoroutine(
    private val viewModel: SubscriptionViewModel,
) {
    suspend fun connect() {
        viewModel.storeKitManager.setConnected(true)
    }

    suspend fun checkPremium() {
        try {
            viewModel.storeKitManager.hasPremium()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
