package runtime

import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.runtime.CompositionLocalMap

// The Compose runtime under the names the face-swap builder's decompiled content uses; a Kotlin
// file reaches the Composer members below with `import runtime.*` (Composer, MutableState,
// ComposerEmpty and ComposerUtils stand in this package's other files).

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
