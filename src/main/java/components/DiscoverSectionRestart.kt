/*
 * Recomposes the Discover section from the values captured at its first composition. Each invoke
 * calls PromptComposables.DiscoverSection again with the stored state, premium flag and click
 * handler.
 */
package components

import androidx.compose.runtime.Composer
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import prompts.PromptComposables

/** The restart block of the Discover section: it composes [PromptComposables.DiscoverSection] again. */
class DiscoverSectionRestart(
    private val discoverState: DiscoveryState,
    private val isPremium: Boolean,
    private val onClick: Function2<*, *, *>,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The low bit of changed is set before the value goes through b_2.z.
        PromptComposables.DiscoverSection(discoverState, isPremium, onClick, composer as Composer, O0.b_2.z(changed or 1))
        return Unit
    }
}
