package lambdas

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.camera.CrashReporter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Observers of the app's process lifecycle that only a user who has not paid needs, such as the
 * app-open ad shown when the app comes back to the foreground. Whoever adds such an observer to
 * `ProcessLifecycleOwner` registers it here as well, so that a purchase can take it off again.
 */
object FreeUserObservers {
    private val observers = CopyOnWriteArraySet<LifecycleObserver>()

    fun register(observer: LifecycleObserver) {
        observers.add(observer)
    }

    internal fun all(): Set<LifecycleObserver> = observers
}

/**
 * A suspend body that the shrinker merged with others; [kind] says which. Kind 11 (run on the main
 * thread once the user has paid) takes the [FreeUserObservers] off the process lifecycle, so a
 * paying user sees no app-open ad.
 */
class SuspendCaseLambda(
    @Suppress("unused") private val arity: Int,
    // The slot of the coroutine that created the body; a body needs none, callers pass null.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> {
                Logger.tag("StorekitManager")
                CrashReporter.d()
                // Lifecycle observers may only be removed on the main thread, where this kind runs.
                val lifecycle = ProcessLifecycleOwner.get().lifecycle
                FreeUserObservers.all().forEach { lifecycle.removeObserver(it) }
            }
            else -> throw IllegalStateException("SuspendCaseLambda has no body for kind $kind")
        }
    }
}
