package A1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager

/** compose-ui's platform CompositionLocals under their shrunk name: [i] is LocalFocusManager. */
object O0_2 {
    @JvmField
    val i: ProvidableCompositionLocal<FocusManager> = LocalFocusManager
}
