package app.input

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager

/** Compose's composition locals under the names the decompiled bodies consume them by. */
object CompositionLocals {
    /** `LocalFocusManager`. */
    @JvmField
    val localFocusManager: ProvidableCompositionLocal<FocusManager> = LocalFocusManager
}
