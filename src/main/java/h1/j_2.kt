@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** Compose's `BlendModeColorFilter(color, blendMode)` under its shrunk name; 5 is `BlendMode.SrcIn` (a tint). */
fun j_2(color: Color, blendMode: Int): ColorFilter = ColorFilter.tint(color, BlendMode(blendMode))

/** [j_2] as Java code calls it, with the colour packed in a long. */
fun j_2(color: Long, blendMode: Int): ColorFilter = j_2(Color(color.toULong()), blendMode)
