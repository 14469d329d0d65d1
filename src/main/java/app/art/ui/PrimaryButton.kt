package app.art.ui

import O0.call
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * [components.PrimaryButton] in the form the decompiled bodies call it: the composer and changed
 * flags passed by hand, [content] a compiled `@Composable RowScope.() -> Unit`. [loading] and the
 * border are the ones the intro leaves off.
 */
@Suppress("UNUSED_PARAMETER")
fun PrimaryButton(
    modifier: Modifier,
    contentPadding: PaddingValues,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    loading: Boolean,
    enabled: Boolean,
    border: Any?,
    onClick: () -> Unit,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // A composable lambda object is called through its own interface: Kotlin's function-type
    // casts check the arity, which such an object (a function of every arity) does not report.
    @Suppress("UNCHECKED_CAST")
    val body: @Composable RowScope.() -> Unit = if (content is ComposableLambda) {
        { content.invoke(this, currentComposer, 0) }
    } else {
        content as @Composable RowScope.() -> Unit
    }
    composer.call(changed) {
        components.PrimaryButton(
            modifier = modifier,
            contentPadding = contentPadding,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            enabled = enabled,
            onClick = onClick,
            content = body,
        )
    }
}
