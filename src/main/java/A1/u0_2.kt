package A1

import androidx.compose.foundation.gestures.ScrollScope

/**
 * The empty scroll block that foundation's `stopScroll` passes to `scroll` (the shrinker inlined
 * `stopScroll` into its callers, leaving this block as `u0_2(2, null, 6)`): scrolling nothing
 * under a priority stops a running fling or animation.
 */
@Suppress("UNUSED_PARAMETER")
fun u0_2(arity: Int, completion: Any?, kind: Int): suspend ScrollScope.() -> Unit = {}
