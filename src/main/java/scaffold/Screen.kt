package scaffold

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppColors

/** A full screen on the app background, [content] on top. */
@Composable
fun Screen(content: @Composable () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize(), color = AppColors.background, contentColor = AppColors.textPrimary) {
        content()
    }
}
