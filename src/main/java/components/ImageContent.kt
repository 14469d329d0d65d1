package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.art.ui.AssetImage

/** An SVG from the app's assets, e.g. the saved screen's empty-state picture. */
@Composable
fun ImageContent(path: String, modifier: Modifier = Modifier) {
    AssetImage(path, modifier = modifier)
}
