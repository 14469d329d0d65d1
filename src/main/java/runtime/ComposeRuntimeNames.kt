package runtime

import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.runtime.CompositionLocalMap
import kotlinx.coroutines.CoroutineScope

// The Compose runtime under the names the face-swap builder's decompiled content uses; a Kotlin
// file reaches the Composer members below with `import runtime.*`.

/** The Compose runtime's Composer. */
typealias Composer = RuntimeComposer

/** A Compose MutableState. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** A Compose State (read-only). */
typealias StateHolder<T> = androidx.compose.runtime.State<T>

/**
 * Whether a restartable body must run: when one of its parameters changed, or when the composer
 * can't skip; [flags] bit 0 forces the run.
 */
fun RuntimeComposer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean =
    parametersChanged || (flags and 1) != 0 || !skipping

/** `currentCompositionLocalMap`. */
fun RuntimeComposer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** `changed(Boolean)`. */
fun RuntimeComposer.changedFlag(value: Boolean): Boolean = changed(value)

/** Ends a node ([isNode], `endNode()`) or a replace group (`endReplaceGroup()`). */
fun RuntimeComposer.endGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** The value `rememberedValue()` returns for a slot never written. */
object ComposerEmpty {
    @JvmField
    val MARKER: Any? = RuntimeComposer.Empty
}

/** The node updater and the remembered coroutine scope, with the composer passed by hand. */
object ComposerUtils {
    /** `Updater.set(value, setter)` on the current node. */
    @JvmStatic
    fun <T, V> set(setter: Function2<T, V, Unit>, composer: RuntimeComposer, value: V) = O0.b_2.w(setter, composer, value)

    /** A coroutine scope tied to the composition (what `rememberCoroutineScope` makes). */
    @JvmStatic
    fun createScope(composer: RuntimeComposer): CoroutineScope = O0.b_2.m(composer)
}
