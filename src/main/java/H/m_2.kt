package H

import android.net.Uri
import androidx.compose.runtime.Composer
import O0.call
import picker.rememberImagePicker

/** The gallery picker's remembered launcher under its shrunk name; only the member called. */
object m_2 {
    /** A launcher that opens the gallery; [onPicked] gets the photo picked, or null. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun t(a: Any?, b: Any?, onPicked: Function1<*, *>, composer: Composer, changed: Int, defaults: Int): () -> Unit =
        composer.call { rememberImagePicker { uri: Uri? -> (onPicked as (Uri?) -> Any?).invoke(uri) } }

    /** `Canvas(modifier, onDraw)`. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: androidx.compose.ui.Modifier, onDraw: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit, composer: Composer, changed: Int) =
        composer.call { androidx.compose.foundation.Canvas(modifier, onDraw) }
}
