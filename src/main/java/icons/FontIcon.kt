package icons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws [icon] at [size] dp in [tint]. The icon font itself is not part of the app's resources,
 * so the glyph shows as a plain placeholder: a disc in [tint], a little wider for bolder weights.
 * Tests find it by its description, "icon U+XXXX".
 */
@Composable
fun FontIcon(
    icon: FontIconType,
    size: Int,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    // Normal (400) gives 30 % of the box as radius, bold (700) about 34 %.
    val radiusShare = 0.3f + (icon.weight.weight - 400) / 7500f
    Box(
        modifier
            .size(size.dp)
            .semantics { contentDescription = "icon U+%04X".format(icon.codePoint) }
            .drawBehind { drawCircle(tint, radius = this.size.minDimension * radiusShare) },
    )
}

/**
 * [FontIcon] with the parameters some screens pass: [size] in dp and an optional [fontWeight]
 * (solid glyphs, style 1, are drawn bolder). Draws the same placeholder disc.
 */
@Composable
fun FontIcon(
    icon: FontIconType,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    fontWeight: FontWeight? = null,
    color: Color = Color.Unspecified,
    tint: Color = Color.Unspecified,
) {
    val weight = fontWeight ?: if (icon.style == 1) FontWeight.Black else icon.weight
    FontIcon(
        icon.copy(weight = weight),
        size.value.toInt(),
        if (color != Color.Unspecified) color else if (tint != Color.Unspecified) tint else Color.White,
        modifier,
    )
}

/** [FontIcon] for an [IconGlyph] (the search bars' and art screens' glyph type). */
@Composable
fun FontIcon(
    icon: IconGlyph,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    tint: Color = Color.Unspecified,
) {
    FontIcon(FontIconType(icon.codePoint, icon.variant, icon.weight ?: FontWeight.Normal), modifier, size, null, tint)
}
