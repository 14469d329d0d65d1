package app.ui2

import androidx.compose.runtime.Composable
import icons.AppIcon
import icons.CheckCircleIcon
import icons.IconGlyph

/** The icon-font glyphs of the other paywall version's plan cards, drawn by [AppIcon]. */
object AppIcons {
    /** A selected plan: the check in a circle. */
    val Selected: IconGlyph get() = CheckCircleIcon

    /** A plan not selected: the empty circle (U+F111). */
    val Unselected: IconGlyph = IconGlyph(0xF111, 0)

    /** Draws [icon] at its default size. */
    @Composable
    fun Icon(icon: IconGlyph) {
        AppIcon(icon)
    }
}
