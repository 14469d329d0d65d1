package Ka

import O0.call
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer

/** Foundation's ScrollKt under its shrunk name. */
object b_2 {
    /** `rememberScrollState()`. */
    @JvmStatic
    fun C(composer: Composer): ScrollState = composer.call { rememberScrollState() }
}
