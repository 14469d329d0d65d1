package common

import androidx.compose.runtime.Composer

/** The app's spacers in the form the decompiled bodies call them (composer and flags by hand). */
object Spacers {
    /** [app.art.ui.VerticalSpacer]: [height] dp, or the default when bit 0 of [defaults] is set. */
    @JvmStatic
    fun VerticalSpacer(height: Float, composer: Composer, changed: Int, defaults: Int) =
        app.art.ui.VerticalSpacer(height, composer, changed, defaults)
}
