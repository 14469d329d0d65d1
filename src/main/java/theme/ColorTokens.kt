package theme

import androidx.compose.ui.graphics.Color

/** Colours of image to image's photo settings. */
object ColorTokens {
    // The cross on the close button's dark disc over the photo; no colour of the first commit
    // names it, so plain white.
    val iconTint: Color = Color.White
}
