package a1

import androidx.compose.ui.Alignment

/** Compose's `Alignment` companion under its shrunk name; only the members called. */
object c_2 {
    /** `Alignment.CenterVertically`. */
    @JvmField
    val k: Alignment.Vertical = Alignment.CenterVertically

    /** `Alignment.TopStart`. */
    @JvmField
    val a: Alignment = Alignment.TopStart

    /** `Alignment.TopCenter`. */
    @JvmField
    val b: Alignment = Alignment.TopCenter

    /** `Alignment.TopEnd`. */
    @JvmField
    val c: Alignment = Alignment.TopEnd

    /** `Alignment.CenterStart`. */
    @JvmField
    val d: Alignment = Alignment.CenterStart

    /** `Alignment.Center`. */
    @JvmField
    val e: Alignment = Alignment.Center

    /** `Alignment.BottomCenter`. */
    @JvmField
    val h: Alignment = Alignment.BottomCenter

    /** `Alignment.CenterHorizontally`. */
    @JvmField
    val n: Alignment.Horizontal = Alignment.CenterHorizontally

    /** `Alignment.Start`. */
    @JvmField
    val m: Alignment.Horizontal = Alignment.Start

    /** `Alignment.Top`. */
    @JvmField
    val j: Alignment.Vertical = Alignment.Top
}
