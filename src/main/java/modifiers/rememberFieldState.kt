/*
 * Builds the FieldState that fieldModifier needs, pairing a bring-into-view requester with a
 * coroutine scope that is cancelled when this composition leaves.
 */
package modifiers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

/** A [FieldState] kept for this composition. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberFieldState(): FieldState {
    val scope = rememberCoroutineScope()
    // Keyless remember keeps the first requester for every recomposition, so the modifier and its
    // focus handler always share one requester.
    return remember { FieldState(BringIntoViewRequester(), scope) }
}
