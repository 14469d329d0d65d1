/*
 * Recomposes the Discover grid by running PromptComposables.DiscoverGrid again with the modifier,
 * padding, arrangement, spacing, content and flags that it captured.
 */
package grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import prompts.PromptComposables

/** The restart block of the Discover grid: it composes [PromptComposables.DiscoverGrid] again. */
class DiscoverGridRestart(
    private val modifier: Modifier,
    private val contentPadding: PaddingValues,
    private val arrangement: Arrangement.Horizontal,
    private val spacing: Float,
    private val content: ComposableLambda,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The composer arrives untyped and is cast to Composer; the second argument is not read.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The captured flags are passed on with their lowest bit set.
        PromptComposables.DiscoverGrid(modifier, contentPadding, arrangement, spacing, content, composer as Composer, O0.b_2.z(changed or 1))
        return Unit
    }
}
