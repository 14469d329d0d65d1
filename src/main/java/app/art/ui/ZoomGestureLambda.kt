package app.art.ui

import kotlinx.coroutines.launch

/**
 * The zoom node's transform callback, `(start, end, progress, pageOffsetPx)`: passes zoom progress
 * to the node's cache. R8 had merged it into [IntroPagerPage] (its kind 0) beside the intro page
 * body; it stands here on its own. It builds once [ZoomNode] holds the `scope` and [ZoomState] the
 * `writeCache` it calls (the zoom's files, not in the build with the intro).
 */
class ZoomGestureLambda(val data: Any?) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val node = data as ZoomNode
        val start = p1 as g1.a_2
        val end = p2 as g1.a_2
        val progress = p3 as Float
        val pageOffsetPx = p4 as Long
        // Progress is dropped while the node is disabled. The cache write runs in the
        // node's scope after invoke returns, and end is passed before start.
        if (node.enabled) node.scope.launch {
            node.zoomState.writeCache(progress, end.a, start.a, pageOffsetPx)
        }
    }
}
