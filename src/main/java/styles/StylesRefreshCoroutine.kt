package styles

import co.garrebex.base.data.Server
import app.camera.CrashReporter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import logger.Logger

// Variant 0 reloads the owner's items; any other variant runs variant 0 under a 5 s timeout.
class StylesRefreshCoroutine(
    private val owner: ArtStyleProvider,
    private val order: List<String>,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any {
    /** The form the start-up step builds (StartupSteps 3): the (unused) continuation before the variant. */
    constructor(owner: ArtStyleProvider, order: List<String>, continuation: Continuation<*>?, variant: Int) :
        this(owner, order, variant)

    /** Run as a coroutine block (`withContext(Dispatchers.IO, ...)`): the same as [invoke]. */
    override suspend fun invoke(scope: CoroutineScope): Any = invoke()

    /**
     * Any failure or timeout is logged and returns Unit, so callers never see the exception.
     */
    suspend operator fun invoke(): Any =
        when (variant) {
            0 -> {
                val items = owner.items
                val server = Server.WB
                val fetched =
                    if (server == Server.ML) {
                        owner.service.mlApi.fetchPrompts()
                    } else {
                        owner.service.wbApi.fetchPrompts()
                    }
                // Cleared only after the fetch returns, so a failed fetch leaves the previous
                // items in place.
                items.clear()
                items.addAll(fetched.sortedWith(ListOrderComparator(order, 0)))
            }
            else ->
                try {
                    // The limit is 5000 ms; a timeout is caught below like any other failure.
                    withTimeout(5000L) {
                        StylesRefreshCoroutine(owner, order, 0).invoke()
                    }
                } catch (e: Exception) {
                    Logger.tag("QrCodePromptProvider")
                    CrashReporter.flush()
                    Unit
                }
        }
}
