/*
 * Shows the feedback form in a bottom sheet and owns its input. Remembered state for the chosen
 * reasons, the comment and the email is handed to FeedbackSection together with onSubmit, and is
 * cleared whenever the sheet finishes hiding.
 */
package co.garrebex.base.ui.features.result.feedback

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import components.BottomSheet
import theme.ArtColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackSheet(
    sheetState: SheetState,
    prompt: String,
    onSubmit: (String) -> Unit
) {
    // remember keeps these across recompositions; without it each recomposition would wipe the
    // form.
    val selectedReasons = remember { mutableStateListOf<FeedbackReasonList>() }
    val commentState = remember { mutableStateOf(TextFieldValue("")) }
    val emailState = remember { mutableStateOf(TextFieldValue("")) }
    val focusRequester = FocusRequester()

    val focusManager = LocalFocusManager.current
    // Keyed on currentValue, the effect restarts on each sheet state change but clears only on
    // Hidden, so a dismissed sheet reopens empty while moving between shown states keeps what was
    // typed.
    LaunchedEffect(sheetState.currentValue) {
        // Reset the form once the sheet has been hidden
        if (sheetState.currentValue == SheetValue.Hidden) {
            selectedReasons.clear()
            commentState.value = TextFieldValue("")
            emailState.value = TextFieldValue("")
        }
    }

    BottomSheet(
        sheetState = sheetState,
        backgroundColor = ArtColors.Background,
        containerColor = ArtColors.Background,
        content = {
        FeedbackSection(
            focusManager = focusManager,
            prompt = prompt,
            focusRequester = focusRequester,
            selectedReasons = selectedReasons,
            commentState = commentState,
            onSubmit = onSubmit,
            emailState = emailState
        )

    })
}
