package androidx.compose.animation

import androidx.compose.ui.Modifier

/** A shrunk helper of compose-animation that the flash option's content calls; only [a]. */
object c_2 {
    /** The option button's modifier: the plain Modifier (the button sizes itself). */
    @JvmStatic
    fun a(): Modifier = Modifier
}
