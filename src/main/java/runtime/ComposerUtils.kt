package runtime

import androidx.compose.runtime.Composer

/** The runtime's `Updater.set`, in the form the decompiled bodies call it. */
object ComposerUtils {
    /** `Updater.set`: applies [value] to the current node through [setter] when it changed. */
    @JvmStatic
    fun <T, V> setValue(setter: Function2<T, V, Unit>, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }
}
