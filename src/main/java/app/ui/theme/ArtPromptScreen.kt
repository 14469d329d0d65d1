package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import artgenerate.ArtGenerateScreen
import co.garrebex.base.data.ArtPromptDTO

/**
 * The `art_prompt_screen` destination under the name the navigation graph calls it by: the
 * generating screen for [prompt]. Nothing in the app navigates there.
 */
@Composable
fun ThemeScreen(prompt: ArtPromptDTO, navController: NavController) {
    ArtGenerateScreen(prompt, navController)
}
