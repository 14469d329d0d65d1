package base

import O0.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTypography

/**
 * Shared pieces the decompiled settings bodies call through the file's class name, with the
 * composer passed by hand.
 */
@Suppress("UNUSED_PARAMETER")
object BaseComponentsKt {
    /** [text] that runs [onClick] when tapped. */
    @JvmStatic
    fun ClickableLabel(text: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        composer.call { Text(text, Modifier.clickable { onClick() }.padding(8.dp), style = AppTypography.bodyText) }
    }
}
