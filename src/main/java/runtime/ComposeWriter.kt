@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/*
 * The Compose runtime under the names image to image's photo settings (BaseDecoder.ImageToImageScreen)
 * use.
 */

/** The Composer. */
typealias ComposeWriter = androidx.compose.runtime.Composer

/** A node's composition locals. */
typealias LocalMap = CompositionLocalMap

/** A restartable group's scope. */
typealias RestartScope = ScopeUpdateScope

/** The composer's "nothing remembered yet" value. */
object ComposerSentinels {
    @JvmField
    val empty: Any? = androidx.compose.runtime.Composer.Empty
}

/** Node updates (`Updater.set`). */
typealias Updaters = ComposerUtils

/** Ends the open group: a layout node when [isNode], else a replace group. */
fun ComposeWriter.end(isNode: Boolean) = endGroup(isNode)

/** The restart block of this scope: setting it hands the block to `updateScope`. */
var RestartScope.updateBlock: Function2<ComposeWriter, Int, Unit>?
    get() = null
    set(block) {
        if (block != null) updateScope(block)
    }
