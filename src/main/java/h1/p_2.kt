package h1

import androidx.compose.ui.graphics.Color

/** Shrunk colour constants of Compose's `Color` companion; only the called ones. */
object p_2 {
    /** `Color.Black`. */
    val b: Color = Color.Black

    /** `Color.Unspecified`: the style leaves the colour to the caller's fill. */
    val e: Color = Color.Unspecified
}
