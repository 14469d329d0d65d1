package common

import androidx.compose.ui.graphics.Color
import graphics.ColorValue

/** Small helpers the face-swap builder's decompiled content calls. */
object SharedHelpers {
    /** The colours of [colors] as a list (a gradient's stops). */
    @JvmStatic
    fun listOf(colors: Array<ColorValue?>): List<Color> = colors.map { it!!.value }
}
