package common

import androidx.compose.runtime.Composer

/** The spacers under the name the generating screen's content calls them by. */
object Spacers {
    /** [app.art.ui.VerticalSpacer]: [height] dp of empty space, with the composer by hand. */
    @JvmStatic
    fun VerticalSpacer(height: Float, composer: Composer, changed: Int, defaults: Int) =
        app.art.ui.VerticalSpacer(height, composer, changed, defaults)
}
