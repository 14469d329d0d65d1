package l0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally

/**
 * Compose animation's EnterExitTransitionKt under its shrunk name; only the transitions called.
 * The `mask` arguments are the default-argument bits of the compiled calls.
 */
object x_2 {
    /** `fadeIn(spec)`; a null spec takes fadeIn's default spring. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        fadeIn(spec ?: spring(stiffness = Spring.StiffnessMediumLow))

    /** `fadeOut(spec)`; a null spec takes fadeOut's default spring. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        fadeOut(spec ?: spring(stiffness = Spring.StiffnessMediumLow))

    /** `expandHorizontally()`: an option of the flash list grows in from its side. */
    @JvmStatic
    fun d(): EnterTransition = expandHorizontally()

    /** `shrinkHorizontally()`. */
    @JvmStatic
    fun e(): ExitTransition = shrinkHorizontally()
}
