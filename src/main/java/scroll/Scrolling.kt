package scroll

import O0.call
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll as verticalScrollModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Compose's vertical scroll, with the composer passed by hand where it remembers. */
object Scrolling {
    /** `rememberScrollState()`. */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    /** `Modifier.verticalScroll(state, enabled)`. */
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
        modifier.verticalScrollModifier(state, enabled)
}
