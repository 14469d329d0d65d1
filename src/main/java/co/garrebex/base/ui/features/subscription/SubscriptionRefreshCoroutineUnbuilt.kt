package co.garrebex.base.ui.features.subscription

import kotlinx.coroutines.flow.collectLatest

/**
 * Out of the build: SubscriptionRefreshCoroutine's collector of the store state, moved here as it
 * was. It hands each state to handleStoreState, which stays out in
 * SubscriptionEffectCoroutineUnbuilt.kt (README).
 */
class SubscriptionRefreshCoroutineUnbuilt(
    private val viewModel: SubscriptionViewModel,
) {
    suspend fun refreshProducts() {
        // collectLatest cancels an unfinished handler when a newer state arrives; this suspends
        // while the flow stays active.
        viewModel.storeKitManager.storeKitState.collectLatest { storeKitState ->
            SubscriptionEffectCoroutine(viewModel).handleStoreState(storeKitState)
        }
    }

}
