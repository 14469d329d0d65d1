package app.art.symbols

import androidx.compose.ui.text.font.FontWeight

/** [symbol] drawn at [weight]. */
fun weighted(symbol: Symbol, weight: FontWeight): Symbol = symbol.copy(weight = weight)
