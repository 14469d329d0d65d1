package settings

import androidx.navigation.NavHostController
import O0.content
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.currentComposer
import co.garrebex.base.ui.features.art_generate.ArtGenerateContentLambda
import co.garrebex.base.ui.features.home.HomeContent
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import theme.ThemeMode

/**
 * The settings list: the general card (language, theme, restore, terms, privacy:
 * [ArtGenerateContentLambda]'s settings card) and the support card (rate, share, mail, manage the
 * subscription: [HomeContent] type 1), each with [shape].
 */
class SettingItemsLambda(
    private val shape: RoundedCornerShape,
    private val navController: NavHostController,
    private val themeMode: ThemeMode,
    private val subscriptionViewModel: SubscriptionViewModel,
    private val context: Context,
    private val languageCode: String,
    private val isPremium: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            currentComposer.content(ArtGenerateContentLambda(shape, navController, themeMode, subscriptionViewModel, context, languageCode), this)
        }
        scope.item { HomeContent(shape, context, isPremium, navController)(this) }
    }
}
