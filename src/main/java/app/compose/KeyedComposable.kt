package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.ComposeRouteBuilder

/**
 * A destination's composable content for Navigation Compose, drawn by [content] with the
 * destination's scope and back-stack entry; [key] and [tracked] are the group key and tracking
 * flag the Compose compiler gave the lambda (a lambda written here gets its own).
 */
fun KeyedComposable(
    key: Int,
    content: ComposeRouteBuilder,
    tracked: Boolean,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> content(this, entry) }
