package scaffold

import dialogs.MessageDialog
import dialogs.LoadingDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.garrebex.base.R
import theme.AppColors
import theme.Primary
import theme.appTypography
import viewmodel.CommonState

/**
 * A screen's frame in the app's colours: [topBar], [content] and [bottomBar], with the view model's
 * overlay ([toastState]) on top: a spinner while it loads, and its message in a banner above the
 * bottom bar (an error without text shows the generic error).
 */
@Composable
fun AppScaffold(
    toastState: CommonState = CommonState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = topBar,
        bottomBar = bottomBar,
        containerColor = AppColors.background,
        contentColor = AppColors.textPrimary,
    ) { innerPadding ->
        Box(Modifier.fillMaxSize()) {
            content(innerPadding)
            if (toastState.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = Primary)
            }
            toastState.message?.let { message ->
                val text = message.message ?: stringResource(R.string.error_generic)
                Column(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(innerPadding)
                        .padding(16.dp)
                        .fillMaxWidth()
                        .background(AppColors.surfaceVariant, RoundedCornerShape(12.dp))
                        .padding(12.dp),
                ) {
                    message.title?.let { Text(it, style = appTypography().title) }
                    Text(text, style = appTypography().body)
                }
            }
        }
    }
}

/**
 * A screen with its top bar, and over it the view model's loading indicator and message
 * ([CommonState]). [onDismissMessage] closes the message.
 */
@Composable
fun AppScaffold(
    uiState: CommonState,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    onDismissMessage: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Scaffold(modifier = modifier, topBar = topBar, containerColor = AppColors.background) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) { content() }
    }
    if (uiState.isLoading) {
        LoadingDialog()
    }
    uiState.message?.let { message ->
        MessageDialog(title = message.title, message = message.message, onDismiss = onDismissMessage)
    }
}
