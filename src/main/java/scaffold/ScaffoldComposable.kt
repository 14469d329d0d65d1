package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import theme.AppSpacing

/** Material's Scaffold on the app's background, under the name the theme screen lays out with. */
@Composable
fun ScaffoldComposable(
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = topBar,
        bottomBar = bottomBar,
        containerColor = AppSpacing.colors.background,
        contentColor = AppSpacing.colors.onBackground,
        content = content,
    )
}
