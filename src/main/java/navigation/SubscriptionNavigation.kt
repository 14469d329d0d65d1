package navigation

import app.ui.galberio.AbstractEncoder

/**
 * The face-swap result's way to the paywall under the name its actions call: the built
 * [AbstractEncoder.navigateToSubscription] (screen FACE_SWAP_RESULT), [source] says why.
 */
fun NavController.navigateToSubscription(source: String) =
    AbstractEncoder.navigateToSubscription(this, source)
