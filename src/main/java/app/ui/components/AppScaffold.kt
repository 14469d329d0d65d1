package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import theme.AppColors

/**
 * A full screen on the app background: [content] gets the padding that keeps it clear of the
 * bottom row, and [background] is that row, drawn under the content (the intro puts its banner-ad
 * slot there).
 */
@Composable
fun AppScaffold(
    background: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        containerColor = AppColors.background,
        bottomBar = background,
        content = content,
    )
}
