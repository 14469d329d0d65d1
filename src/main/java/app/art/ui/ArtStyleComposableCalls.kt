package app.art.ui

import O0.call
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The file facade `ArtStyleComposablesKt` as the decompiled Kotlin bodies call it (Kotlin can't
 * name a file facade, so the name stands for [ArtStyleComposableCalls]).
 */
typealias ArtStyleComposablesKt = ArtStyleComposableCalls

/** Shared composables with the composer passed by hand, as the decompiled bodies call them. */
object ArtStyleComposableCalls {
    /** Empty vertical space [height] dp tall ([VerticalSpacer]). */
    @JvmStatic
    fun verticalSpace(height: Float, composer: Composer, changed: Int, defaults: Int) =
        VerticalSpacer(height, composer, changed, defaults)

    /**
     * The gradient button ([components.GradientButton]): [gradientColors] fill it, [enabled] lets
     * it take clicks, and [content] (a compiled composable lambda of the button's row) draws the
     * label. The builder leaves the third, fourth and sixth arguments at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun gradientButton(
        modifier: Modifier,
        contentPadding: PaddingValues?,
        third: Any?,
        fourth: Any?,
        gradientColors: List<*>,
        sixth: Any?,
        enabled: Boolean,
        onClick: Function0<Unit>,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call {
            components.GradientButton(
                modifier = modifier,
                contentPadding = contentPadding ?: PaddingValues(16.dp),
                gradientColors = gradientColors as List<Color>,
                enabled = enabled,
                onClick = onClick,
            ) {
                // A ComposableLambda is a function of every arity, so it is called as one, not cast
                // to a function type (Kotlin's cast checks the first arity it implements).
                (content as ComposableLambda).invoke(this, currentComposer, 0)
            }
        }
    }
}
