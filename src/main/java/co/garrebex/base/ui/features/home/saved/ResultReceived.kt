package co.garrebex.base.ui.features.home.saved

import event.UpdateResult

/**
 * A request to update the current result.
 */
class ResultReceived(
    val resultUrl: String
) : UpdateResult()
