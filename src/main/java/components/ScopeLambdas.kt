package components

import androidx.navigation.NavHostController
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.ui.screens.ScreenContent
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.home.ActionCallback
import feeds.NewFeedsState

/**
 * Lazy-grid content that [co.garrebex.base.ui.features.home.HomeContent]'s grid block hands its
 * grid, chosen by [kind]. Kind 23: one cell per feed of [items] (the trending feeds), drawn as a
 * template card; a tap opens the feed as a template ([ScreenContent] case 7). Other kinds add
 * nothing.
 */
class ScopeLambdas(private val kind: Int, private val items: List<*>, private val navController: NavController) {
    operator fun invoke(scope: LazyGridScope) {
        when (kind) {
            23 -> scope.items(items.size) { index ->
                val feed = items[index] as NewFeedsState
                val template = remember(feed) { feed.toTemplate() }
                // ActionCallback hands the tapped feed to the opener; ScreenContent case 7 logs
                // select_template and navigates to the template screen.
                val open = remember(feed, navController) {
                    ActionCallback({ tapped: NewFeedsState ->
                        ScreenContent(navController as NavHostController, 7)(tapped.toTemplate(), null)
                    }, feed, 0)
                }
                // The block gets no premium flag, so a premium feed carries its mark for everyone.
                TemplateCard(null, template, null, showLabels = true, onPrompt = open)
            }
        }
    }
}

/** The feed as the prompt template the template screen opens. */
private fun NewFeedsState.toTemplate() = PromptTemplate(
    id = id,
    isPremium = isPremium,
    prompt = prompt,
    style = style,
    thumbnail = thumbnailUrl,
    image = imageUrl,
    artType = artTypeName,
)
