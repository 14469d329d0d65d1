@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.CompositionLocalMap

/**
 * The Compose runtime's Composer under the readable name the decompiled offer dialog uses; the
 * members it calls by their bytecode names are the extensions below.
 */
typealias Composer = androidx.compose.runtime.Composer

/**
 * Whether a restartable body must run: when one of its parameters changed ([parametersChanged]),
 * when [flags] bit 0 forces it, or when the composer cannot skip.
 */
fun Composer.skipping(flags: Int, parametersChanged: Boolean): Boolean =
    parametersChanged || (flags and 1) != 0 || !skipping

/** `currentCompositionLocalMap`, by its getter's name. */
fun Composer.getCurrentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Ends the open group: a layout node (`endNode()`) when [isNode], else a replace group. */
fun Composer.endReplaceableGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}
