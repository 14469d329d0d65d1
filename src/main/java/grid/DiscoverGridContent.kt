package grid

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.home.discovery.PromptGenerateAction
import components.TemplateCard
import kotlinx.coroutines.CoroutineScope

/**
 * The cards of the Discover section's grid ([prompts.PromptComposables.DiscoverGrid] lays them
 * out): each template with the style it names (the first of [styles] of that name, if any). A tap
 * hands both to [onClick] through [PromptGenerateAction], which holds [busy] meanwhile so that a
 * second tap does nothing.
 */
class DiscoverGridContent(
    private val items: List<PromptTemplate>,
    private val styles: List<ArtStyle>,
    private val isPremium: Boolean,
    private val onClick: Function2<*, *, *>,
    private val scope: CoroutineScope,
    private val busy: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.call {
            items.forEach { template ->
                val style = styles.firstOrNull { it.name == template.style }
                // The premium star is for users who don't have premium, as on the discovery screen.
                TemplateCard(null, template, style, !isPremium, PromptGenerateAction(onClick, template, style, scope, busy))
            }
        }
    }
}
