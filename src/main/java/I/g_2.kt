package I

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import O0.call

/** Compose's RememberSaveableKt under its shrunk name; only the member called. */
object g_2 {
    /**
     * `rememberSaveable(*inputs) { init() }`: a value kept across recreation, made anew when
     * [inputs] change. A null [saver] is the default saver; [key] is left to the composition.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun w(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? =
        composer.call { rememberSaveable(*inputs) { init()!! } }
}
