/*
 * Holds two pieces of the editor's navigation: a back icon that pops the back stack, and a
 * style-pick handler. The handler sends premium styles to the subscription screen and all other
 * styles to the face swap builder. Each route carries its arguments as URL-encoded JSON in the
 * parametersArg query.
 */
package co.garrebex.base.ui.features.ai_editor

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderArg
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import icons.AppIcon
import icons.AppIcons
import theme.AppColors
import timber.log.Timber
import utils.JsonProvider

@Composable
fun AIEditorBackIcon(navigator: NavController) {
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null the click shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The 16dp padding comes after clickable, so the tap area includes it around the 24dp icon.
    AppIcon(
        AppIcons.Back,
        Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { navigator.popBackStack() }
            )
            .padding(16.dp),
        24.dp,
        tint = AppColors.iconTint
    )
}

class AIEditorContentLambda(
    private val navigator: NavController
) : (String, GalbeRioStyle, Boolean) -> Unit {
    override fun invoke(category: String, style: GalbeRioStyle, isPremium: Boolean) {
        if (isPremium) {
            val args = SubscriptionArgs(
                screenName = "FACE_SWAP",
                sourceName = "FS_PREMIUM_TEMPLATE"
            )
            // Uri.encode escapes JSON characters such as '&', '?' and '/' that would otherwise be
            // read as parts of the route.
            val route = "subscription_screen?parametersArg=" +
                Uri.encode(JsonProvider.json.encodeToString(SubscriptionArgs.serializer(), args))
            Timber.tag("DataPassNavigation").d(route)
            navigator.navigate(route, null)
        } else {
            val args = GalbeRioBuilderArg(galbeRioStyle = style, category = category)
            val route = "face_swap_builder_screen?parametersArg=" +
                Uri.encode(JsonProvider.json.encodeToString(GalbeRioBuilderArg.serializer(), args))
            Timber.tag("DataPassNavigation").d(route)
            navigator.navigate(route, null)
        }
    }
}
