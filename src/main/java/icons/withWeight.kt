package icons

import androidx.compose.ui.text.font.FontWeight

/** The same glyph drawn at [weight]. */
fun FontIconType.withWeight(weight: FontWeight): FontIconType = copy(weight = weight)
