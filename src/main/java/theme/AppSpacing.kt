package theme

import androidx.compose.ui.graphics.Color

/** Accent colours read by the discovery chips as `AppSpacing.primaryColor()`. */
object AppSpacing {
    fun primaryColor(): Color = PrimaryColor

    /** Text on a [primaryColor] background. */
    fun onPrimaryColor(): Color = Color.White
}
