package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The slot above a result for a free user's banner ad. The ad network serves no banner here (ads
 * answer no fill), so the slot stays empty; premium users never get one.
 */
@Composable
fun ResultHeader(modifier: Modifier?, isPro: Boolean) {
    // Nothing to lay out: a banner would only be placed when an ad was filled for a free user.
    if (isPro) return
}
