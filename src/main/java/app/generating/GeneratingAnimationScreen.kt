package app.generating

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.result.arg.ResultViewArg
import app.ui.screens.ResultScreen

/**
 * The face-swap (and AI editor) result route's screen: the result screen with [params], which
 * generates first when asked to.
 */
@Composable
fun GeneratingAnimationScreen(params: ResultViewArg, onNavigate: NavController) {
    ResultScreen(onNavigate, params)
}
