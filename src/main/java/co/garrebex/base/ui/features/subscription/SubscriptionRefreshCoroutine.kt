package co.garrebex.base.ui.features.subscription

import kotlinx.coroutines.flow.collectLatest

class SubscriptionRefreshCoroutine(
    private val viewModel: SubscriptionViewModel,
) {
    suspend fun refreshProducts() {
        // collectLatest cancels an unfinished handler when a newer state arrives; this suspends
        // while the flow stays active.
        viewModel.storeKitManager.storeKitState.collectLatest { storeKitState ->
            SubscriptionEffectCoroutine(viewModel).handleStoreState(storeKitState)
        }
    }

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
