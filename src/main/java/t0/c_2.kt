package t0

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import O0.call
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Shrunk window-insets padding helpers: [m] is `statusBarsPadding`; [d] is the Spacer. */
object c_2 {
    fun m(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    /** [modifier] kept clear of the navigation bar (`navigationBarsPadding`): the bottom banner row. */
    @JvmStatic
    fun l(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** `Spacer(modifier)`, emitted in [composer] (Compose's SpacerKt, merged into this class). */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) {
        composer.call { Spacer(modifier) }
    }

    /**
     * A screen's root kept clear of the system bars (`Modifier.systemBarsPadding()`); the shrunk
     * form dropped the Modifier receiver, which is always the empty one.
     */
    @JvmStatic
    fun n(): Modifier = Modifier.systemBarsPadding()
}
