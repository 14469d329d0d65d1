package app.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Navigation Compose's graph-builder calls under the name the navigation graph uses. */
object GraphBuilders {
    /**
     * Adds a screen at [route] to [builder] (Navigation Compose's `composable`), drawn by
     * [content]; [arguments] null means none. [mask] marks the parameters left to their defaults
     * (254 with no argument list, 252 with one); the rest always are.
     */
    @JvmStatic
    fun addScreen(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        mask: Int,
    ) {
        builder.composable(route = route, arguments = arguments ?: emptyList(), content = content)
    }
}
