package components

import androidx.compose.runtime.Composer

/** Shared composables under the names the Discover section calls them by (composer by hand). */
object ComposeUtils {
    /** Empty vertical space [height] dp tall ([app.art.ui.VerticalSpacer]). */
    @JvmStatic
    fun VerticalSpace(height: Float, composer: Composer, changed: Int, defaults: Int) =
        app.art.ui.VerticalSpacer(height, composer, changed, defaults)
}
