package modifiers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import kotlinx.coroutines.launch

/** Scrolls the field into view when it gains the focus, so the keyboard does not cover it. */
@OptIn(ExperimentalFoundationApi::class)
fun fieldModifier(state: FieldState): Modifier =
    Modifier
        .bringIntoViewRequester(state.requester)
        .onFocusEvent { if (it.isFocused) state.scope.launch { state.requester.bringIntoView() } }
