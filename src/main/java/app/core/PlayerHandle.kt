package app.core

/**
 * A player that [registry.ActivityRegistry] may hold, as StartupSuspendLambda kind 1 uses it: it
 * only releases it.
 */
interface PlayerHandle {
    fun release()
}
