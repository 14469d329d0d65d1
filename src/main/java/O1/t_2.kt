package O1

import androidx.compose.ui.text.font.FontWeight

/** Shrunk font weights of Compose's `FontWeight` companion; only the called ones. */
object t_2 {
    /** `FontWeight.W400` (Normal). */
    @JvmField
    val d: FontWeight = FontWeight.W400

    /** `FontWeight.W500` (Medium). */
    @JvmField
    val e: FontWeight = FontWeight.W500

    /** `FontWeight.W700` (Bold). */
    @JvmField
    val g: FontWeight = FontWeight.W700

    /** `FontWeight.W800` (ExtraBold). */
    @JvmField
    val h: FontWeight = FontWeight.W800
}
