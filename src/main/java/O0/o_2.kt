@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package O0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The Compose runtime's Composer under its shrunk name. The shrunk members that the decompiled
 * composables call on it are the extensions below; a Kotlin file reaches them with `import O0.*`.
 */
typealias o_2 = Composer

/** `startRestartGroup(key)`. */
fun Composer.a0(key: Int): Composer = startRestartGroup(key)

/** `endRestartGroup()`: the scope that re-runs the group, or null when nothing was read. */
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

/**
 * Whether a restartable body must run: when one of its parameters changed, or when the composer
 * cannot skip. [flags] bit 0 forces the run as well.
 */
fun Composer.P(flags: Int, parametersChanged: Boolean): Boolean =
    parametersChanged || (flags and 1) != 0 || !skipping

/** `compoundKeyHash`. */
val Composer.P: Int get() = compoundKeyHash

/** `inserting`. */
val Composer.O: Boolean get() = inserting

/** `skipping`. */
fun Composer.z(): Boolean = skipping

/** `defaultsInvalid`. */
fun Composer.y(): Boolean = defaultsInvalid

/** `startDefaults()`. */
fun Composer.U() = startDefaults()

/** `endDefaults()`. */
fun Composer.q() = endDefaults()

/** `rememberedValue()`. */
fun Composer.K(): Any? = rememberedValue()

/** `updateRememberedValue(value)`. */
fun Composer.j0(value: Any?) = updateRememberedValue(value)

/** `changedInstance(value)`. */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** `changed(value)`. */
fun Composer.f(value: Any?): Boolean = changed(value)

/** `changed(value)` for a Boolean. */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** `changed(value)` for an Int. */
fun Composer.d(value: Int): Boolean = changed(value)

/** `changed(value)` for a Long (colors and other packed values). */
fun Composer.e(value: Long): Boolean = changed(value)

/** `changed(value)` for a Float. */
fun Composer.c(value: Float): Boolean = changed(value)

/** `skipToGroupEnd()`. */
fun Composer.S() = skipToGroupEnd()

/** `startReplaceGroup(key)`. */
fun Composer.Y(key: Int) = startReplaceGroup(key)

/** Ends the open group: a node group (`endNode()`) when [isNode], else a replace group. */
fun Composer.p(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** `startReusableNode()`. */
fun Composer.c0() = startReusableNode()

/** `createNode(factory)`. */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** `useNode()`. */
fun Composer.m0() = useNode()

/** `currentCompositionLocalMap`. */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** `consume(local)`. */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/**
 * The restart block of a restart scope: setting it hands the block to `updateScope`. The block
 * is called with the composer and the changed flags.
 */
var ScopeUpdateScope.d: Function2<Any?, Any?, Any?>?
    get() = null
    set(block) {
        if (block != null) updateScope { composer, changed -> block(composer, changed) }
    }
