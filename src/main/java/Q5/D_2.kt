package Q5

import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Refreshes the discovery templates a generation screen offers as ideas (kind 4). */
class D_2(
    private val discoveryViewModel: DiscoveryViewModel?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 4) { "D_2 kind $kind" }
        discoveryViewModel?.refresh()
    }
}
