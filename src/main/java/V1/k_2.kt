@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V1

import androidx.compose.ui.text.style.TextAlign

/** Compose's `TextAlign` made from its value (3 is Center), as the shrunk code builds it. */
fun k_2(value: Int): TextAlign = TextAlign(value)
