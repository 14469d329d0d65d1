package store

import androidx.lifecycle.LifecycleObserver

/**
 * The process-lifecycle observer that only a user who has not paid needs: once a purchase counts,
 * the store manager takes it off the process lifecycle (CoroutineLambda kind 11). Nothing in the
 * build adds it yet; the start-up step that adds such an observer (StartupSuspendLambda) stays out.
 */
object StoreObserver : LifecycleObserver {
    @JvmStatic
    val INSTANCE: StoreObserver get() = this
}
