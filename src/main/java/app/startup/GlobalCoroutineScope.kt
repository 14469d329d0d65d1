package app.startup

/**
 * The app-wide coroutine scope (held by [ScopeHolder]) under the name ArtGenerateViewModel uses:
 * work launched in it outlives the screen that started it.
 */
typealias GlobalCoroutineScope = ScopeHolder
