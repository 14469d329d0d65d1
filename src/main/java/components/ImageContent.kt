package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An SVG from the app's assets, e.g. the saved screen's empty-state picture. */
@Composable
fun ImageContent(path: String, modifier: Modifier = Modifier) {
    SvgAssetImage(path, modifier = modifier)
}
