package symbols

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import icons.FontIcon

/** [symbol] drawn [size] dp square in [tint] ([icons.FontIcon]). */
@Composable
fun SymbolIcon(symbol: IconSymbol, modifier: Modifier = Modifier, size: Int = 24, tint: Color = Color.Unspecified) {
    FontIcon(symbol, modifier, size.dp, tint)
}
