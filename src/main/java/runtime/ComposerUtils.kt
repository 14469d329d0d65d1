package runtime

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

/** The runtime's `Updater.set` and the remembered coroutine scope, in the forms the decompiled bodies call. */
object ComposerUtils {
    /** `Updater.set`: applies [value] to the current node through [setter] when it changed. */
    @JvmStatic
    fun <T, V> setValue(setter: Function2<T, V, Unit>, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    /** [setValue] under the name the face-swap builder's content calls. */
    @JvmStatic
    fun <T, V> set(setter: Function2<T, V, Unit>, composer: Composer, value: V) = setValue(setter, composer, value)

    /** A coroutine scope tied to the composition (what `rememberCoroutineScope` makes). */
    @JvmStatic
    fun createScope(composer: Composer): CoroutineScope = O0.b_2.m(composer)
}
