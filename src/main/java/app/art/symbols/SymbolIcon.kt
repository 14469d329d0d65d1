package app.art.symbols

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import icons.FontIcon

/** An icon-font glyph ([FontIcon]) under the name the plan and export rows use. */
@Composable
fun SymbolIcon(symbol: Symbol, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
    FontIcon(symbol, modifier, size, tint)
}
