package app.purchases

import app.camera.CrashReporter
import app.startup.StorekitManager
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * A suspend body that the shrinker merged with others; [kind] says which. Kind 6 runs once a
 * purchase went through (FlashActionCoroutine): the purchase decides nothing by itself, the
 * store's purchases are read again and they set the premium and remove-ads flags; how that went
 * goes to [StorekitManager.purchaseReader].
 */
class PurchaseCoroutine(
    private val manager: StorekitManager,
    @Suppress("unused") private val purchase: Purchase,
    // The slot of the coroutine that created the body; callers pass null.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                try {
                    manager.hasPremium()
                    manager.purchaseStateFlow.value = StorekitManager.PurchaseState.Success
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.tag("StorekitManager")
                    CrashReporter.e()
                    manager.purchaseStateFlow.value = StorekitManager.PurchaseState.PurchaseError(e.message.orEmpty())
                }
            }
            else -> throw IllegalStateException("PurchaseCoroutine has no body for kind $kind")
        }
    }
}
