package co.garrebex.base.ui.features.home.saved

import event.UpdateResult

/**
 * A bookmark needs to be removed
 */
class RemoveBookmark(
    val result: String,
) : UpdateResult() {
    /**
     * The removed result appears under the resultUrl label.
     */
    override fun toString(): String {
        return "RemoveBookmark resultUrl: $result"
    }
}
