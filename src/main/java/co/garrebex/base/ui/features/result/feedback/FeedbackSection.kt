package co.garrebex.base.ui.features.result.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.generate.ActionCallback
import co.garrebex.base.R
import app.art.ui.SearchBarWithHint
import serialization.AppJson
import theme.ArtColors
import theme.artTypography

/**
 * The feedback form: the reasons (and the comment once "other" is picked, see
 * [FeedbackContentLambda]), an optional email, and the send button. [onSubmit] gets the feedback
 * as [ArtFeedback] JSON; the receiver adds the prompt and the result it is about.
 */
@Composable
fun FeedbackSection(
    focusManager: FocusManager,
    prompt: String,
    focusRequester: FocusRequester,
    selectedReasons: SnapshotStateList<FeedbackReasonList>,
    commentState: MutableState<TextFieldValue>,
    onSubmit: (String) -> Unit,
    emailState: MutableState<TextFieldValue>
) {
    val emailFocus = remember { FocusRequester() }
    Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp),
            content = FeedbackContentLambda(selectedReasons, commentState, focusRequester)
        )
        SearchBarWithHint(
            value = emailState.value,
            hint = stringResource(R.string.feedback_email_hint),
            textStyle = artTypography().body,
            focusRequester = emailFocus,
            onValueChange = { emailState.value = it },
            onClear = { emailState.value = TextFieldValue("") },
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Button(
            onClick = {
                focusManager.clearFocus()
                // ActionCallback kind 6 makes the feedback of the picks and both texts; the form
                // hands it on as JSON.
                val onFeedback = { feedback: ArtFeedback ->
                    onSubmit(AppJson.json.encodeToString(ArtFeedback.serializer(), feedback))
                }
                ActionCallback(onFeedback, selectedReasons, commentState, emailState, 6).invoke()
            },
            // Something must be said: a reason, or a comment for "other".
            enabled = selectedReasons.isNotEmpty(),
            colors = ButtonDefaults.buttonColors(containerColor = ArtColors.PrimaryMax),
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Text(stringResource(R.string.feedback_submit), color = ArtColors.Background)
        }
    }
}
