package co.garrebex.base.ui.features.face_swap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import icons.IconGlyph

/**
 * One option of the face-swap bottom sheet's row: the same tile as [ImageCaption] (an icon above
 * its caption, an equal share of the row), under the name the sheet calls it by.
 */
@Composable
internal fun RowScope.GalbeRioSheetOption(icon: IconGlyph, caption: String, onClick: () -> Unit) {
    ImageCaption(icon, caption, onClick)
}
