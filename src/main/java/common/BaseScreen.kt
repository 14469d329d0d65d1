package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.garrebex.base.R
import viewmodel.CommonState

/**
 * The screen frame of the generation screens: [topBar] above [content], and over them what the
 * view model's [commonState] asks for (a loading indicator, a message). The content is placed
 * below the top bar already; the padding it is handed is empty.
 */
@Composable
fun BaseScreen(
    commonState: CommonState,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(modifier = modifier, topBar = topBar) { padding ->
        // The frame keeps the content clear of the top bar itself, so the content gets no
        // further padding to apply.
        Box(Modifier.fillMaxSize().padding(padding)) {
            content(PaddingValues())
            if (commonState.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
    val message = commonState.message
    if (message != null) {
        // A message stays up until the user closes it; a new message shows again.
        val visible = remember(message) { mutableStateOf(true) }
        if (visible.value) {
            val fallback = stringResource(if (message.isError) R.string.common_error_message else R.string.common_ok)
            AlertDialog(
                onDismissRequest = { visible.value = false },
                confirmButton = {
                    TextButton(onClick = { visible.value = false }) { Text(stringResource(R.string.common_ok)) }
                },
                title = message.title?.let { title -> { Text(title) } },
                text = { Text(message.message ?: fallback) }
            )
        }
    }
}
