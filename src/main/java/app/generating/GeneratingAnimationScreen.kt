package app.generating

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.result.arg.ResultViewArg
import co.garrebex.base.ui.features.art_generate.ArtGenerateScreen

/** The generating screen reached with a result argument: generates its prompt and shows the results. */
@Composable
fun GeneratingAnimationScreen(params: ResultViewArg, onNavigate: NavController) {
    ArtGenerateScreen(onNavigate, params.artPromptDTO)
}
