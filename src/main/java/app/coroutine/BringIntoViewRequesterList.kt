package app.coroutine

import androidx.compose.ui.geometry.Rect

/**
 * Holds the [BringIntoViewRequesterNode]s that are registered with this requester.
 */
class BringIntoViewRequesterList {
    /**
     * Starts with room for 16 nodes. c counts the live entries in a.
     */
    val requesters = Q0.e_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    /**
     * Asks every registered node, in order, to bring [animationBounds] into view.
     */
    suspend fun bringIntoView(animationBounds: Rect?) {
        val content = requesters.a
        val size = requesters.c
        for (index in 0 until size) {
            // Slots past c are never read.
            val node = content[index] as BringIntoViewRequesterNode
            h8.f_2.i(node, ActionThunk(animationBounds, 0))
        }
    }
}
