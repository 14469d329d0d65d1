package composition

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/** Compose's composition local of a LifecycleOwner under its shrunk name. */
typealias CompositionLocalLifecycle = ProvidableCompositionLocal<LifecycleOwner>

/**
 * Compose's StaticProvidableCompositionLocal constructor (internal to Compose) under its shrunk
 * name: `staticCompositionLocalOf(defaultFactory)` makes the same local.
 */
fun <T> ReloadTask(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
