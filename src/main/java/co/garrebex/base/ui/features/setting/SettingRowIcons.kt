package co.garrebex.base.ui.features.setting

import androidx.compose.runtime.Composable
import symbols.IconSymbol
import symbols.SymbolIcon
import theme.AppColors

// The leading icons of the support card's rows (HomeContent type 1), icon-font glyphs.

/** Rate the app: a star. */
val firstRowIcon: @Composable () -> Unit = { RowIcon(0xF005) }

/** Share the app: the share glyph. */
val secondRowIcon: @Composable () -> Unit = { RowIcon(0xF1E0) }

/** Mail to support: an envelope. */
val supportRowIcon: @Composable () -> Unit = { RowIcon(0xF0E0) }

/** Manage the subscription: a crown. */
val lastRowIcon: @Composable () -> Unit = { RowIcon(0xF521) }

/** A settings row's 24 dp glyph [codePoint] in the text colour, as the theme and language rows draw theirs. */
@Composable
internal fun RowIcon(codePoint: Int) {
    SymbolIcon(symbol = IconSymbol(codePoint, 0), size = 24, tint = AppColors.textColor)
}
