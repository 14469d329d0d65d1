package buttons

import O0.call
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Material 3's `IconButtonKt`, as the decompiled bodies call it. */
object IconButtonComposables {
    /**
     * `IconButton(onClick, modifier, enabled) { content() }`. [defaults] is the library's
     * default-arguments mask: bit 2 set leaves the button enabled; the colours are the theme's.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun IconButton(
        onClick: Function0<*>,
        modifier: Modifier,
        enabled: Boolean,
        colors: Any?,
        content: @Composable () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call(changed) {
            IconButton(onClick = { onClick() }, modifier = modifier, enabled = defaults and 4 != 0 || enabled, content = content)
        }
    }
}
