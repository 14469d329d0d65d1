/*
 * Adds one lazy-row entry per element of items through v0.f_2.q. Each entry is rendered by a
 * StyleListLambda that shares items, columns, scope, pagerState and prompt. Variants 0 and 1 are
 * passed through to the content unchanged, and any other value becomes content variant 2. Each
 * branch wraps the content in W0.d_2 with its own numeric key.
 */
package app.art.callbacks

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

/** Fills a lazy row with one item per entry of [items]; [variant] selects the item content. */
class LazyRowItems(
    @JvmField val items: List<*>,
    @JvmField val columns: Int,
    @JvmField val scope: CoroutineScope,
    @JvmField val pagerState: PagerState,
    @JvmField val prompt: O0.a0_2<*>,
    @JvmField val variant: Int
) : Be.k_2<Any?, Any?> {

    override fun invoke(scopeArg: Any?): Any? {
        // The argument must be a v0.f_2, or the cast throws.
        val lazyScope = scopeArg as v0.f_2
        when (variant) {
            0 -> {
                val list = items
                val size = list.size
                val content = StyleListLambda(list, columns, scope, pagerState, prompt, 0)
                v0.f_2.q(lazyScope, size, W0.d_2(1397726723, content, true))
            }
            1 -> {
                val list = items
                val size = list.size
                val content = StyleListLambda(list, columns, scope, pagerState, prompt, 1)
                v0.f_2.q(lazyScope, size, W0.d_2(584530509, content, true))
            }
            else -> {
                // Any variant other than 0 or 1, negative ones included, renders content variant
                // 2.
                val list = items
                val size = list.size
                val content = StyleListLambda(list, columns, scope, pagerState, prompt, 2)
                v0.f_2.q(lazyScope, size, W0.d_2(-1180654236, content, true))
            }
        }
        return ne.C_2.a
    }
}
