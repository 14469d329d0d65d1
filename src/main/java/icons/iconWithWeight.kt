package icons

import androidx.compose.ui.text.font.FontWeight

/** [icon] drawn at [weight] (the icon font's lighter or bolder cut). */
fun iconWithWeight(icon: IconGlyph, weight: FontWeight): IconGlyph = icon.copy(weight = weight)
