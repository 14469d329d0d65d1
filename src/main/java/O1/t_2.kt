package O1

import androidx.compose.ui.text.font.FontWeight

/** Shrunk `FontWeight.Companion`: the weights W100 to W900 as a to i. */
object t_2 {
    @JvmField val a: FontWeight = FontWeight.W100
    @JvmField val b: FontWeight = FontWeight.W200
    @JvmField val c: FontWeight = FontWeight.W300
    @JvmField val d: FontWeight = FontWeight.W400
    @JvmField val e: FontWeight = FontWeight.W500
    @JvmField val f: FontWeight = FontWeight.W600
    @JvmField val g: FontWeight = FontWeight.W700
    @JvmField val h: FontWeight = FontWeight.W800
    @JvmField val i: FontWeight = FontWeight.W900
}
