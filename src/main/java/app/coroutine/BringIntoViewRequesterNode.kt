package app.coroutine

/**
 * Modifier node that registers itself with its [requester] while it is attached.
 */
class BringIntoViewRequesterNode : a1.o_2() {
    var requester: BringIntoViewRequesterList? = null

    override fun z0(): Boolean = false

    // Re-registers this node with the current requester.
    override fun C0() {
        val requester = this.requester
        // Removing first keeps the node listed at most once when C0 runs again.
        requester?.requesters?.j(this)
        requester?.requesters?.b(this)
        this.requester = requester
    }

    override fun D0() {
        // Drops the node so the list holds only attached nodes.
        requester?.requesters?.j(this)
    }
}
