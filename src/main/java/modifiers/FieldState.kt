package modifiers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/** What a text field needs to scroll itself into view when it takes the focus. */
@OptIn(ExperimentalFoundationApi::class)
class FieldState(val requester: BringIntoViewRequester, val scope: CoroutineScope)
