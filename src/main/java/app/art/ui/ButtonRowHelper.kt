package app.art.ui

import O0.call
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import components.AssetImages

/** The asset picture and the filled button, as the decompiled offer dialog calls them. */
object ButtonRowHelper {
    /** [AssetImage] ([AssetImages.assetImage]) with the composer and changed flags passed by hand. */
    @JvmStatic
    fun AssetImage(
        path: String,
        modifier: Modifier,
        contentDescription: String?,
        alignment: Any?,
        placeholder: Any?,
        error: Any?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = AssetImages.assetImage(
        path, modifier, contentDescription, alignment, placeholder, error, contentScale, alpha, colorFilter,
        filterQuality, composer, changed, defaults,
    )

    /**
     * A Material 3 `Button` in [containerColor] with [contentColor] text, running [onClick] and
     * showing [content] (a compiled composable lambda of the button's row). The callers leave the
     * two unnamed arguments at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FilledButton(
        modifier: Modifier,
        contentPadding: PaddingValues,
        shape: Shape,
        containerColor: Color,
        contentColor: Color,
        unused: Boolean,
        enabled: Boolean,
        border: Any?,
        onClick: Function0<*>,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call(changed) {
            Button(
                onClick = { onClick() },
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
                contentPadding = contentPadding,
            ) {
                // A ComposableLambda is a function of every arity; its row-scope form is called directly.
                content(this, currentComposer, 0)
            }
        }
    }
}
