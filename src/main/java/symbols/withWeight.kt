package symbols

import androidx.compose.ui.text.font.FontWeight
import icons.iconWithWeight

/** [symbol] drawn at [weight] ([icons.iconWithWeight]). */
fun withWeight(symbol: IconSymbol, weight: FontWeight): IconSymbol = iconWithWeight(symbol, weight)
