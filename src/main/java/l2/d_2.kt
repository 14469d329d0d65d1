@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l2

import O0.call
import O0.p
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/**
 * Helpers the shrinker outlined into one class: arithmetic from data-class hashCode methods, and
 * a string resource read inside its own replace group.
 */
object d_2 {
    /** One step of a hashCode chain: ([acc] + [value]) * [multiplier]. */
    @JvmStatic
    fun b(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier

    /**
     * `stringResource(id)` read inside a replace group keyed [key] ([startComposer] opens it,
     * [composer] reads the text and closes the group; [isNode] is false for such a group).
     */
    @JvmStatic
    fun l(startComposer: Composer, key: Int, id: Int, composer: Composer, isNode: Boolean): String {
        startComposer.startReplaceGroup(key)
        val text = composer.call { stringResource(id) }
        composer.p(isNode)
        return text
    }

    /**
     * The failure path of `withTransform`: the canvas saved before the block is restored and the
     * context gets its size back ([size] packed).
     */
    @JvmStatic
    fun t(context: androidx.compose.ui.graphics.drawscope.DrawContext, size: Long) {
        context.canvas.restore()
        context.size = androidx.compose.ui.geometry.Size(size)
    }
}
