/*
 * Shows a flat top bar in the app's background and text colours, with a back arrow that calls
 * onBack and a title slot that stays empty when title is null.
 */
package components

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.appTypography

/** The top bar of a sub screen: a back arrow and an optional title. */
@Composable
fun AppTopBar(
    onBack: () -> Unit,
    title: String? = null,
    modifier: Modifier = Modifier,
) {
    // statusBarsPadding moves the bar below the system status bar.
    TopAppBar(
        modifier = modifier.statusBarsPadding(),
        backgroundColor = AppColors.background,
        contentColor = AppColors.textPrimary,
        elevation = 0.dp,
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips to point right in right-to-left layouts.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        title = { if (title != null) Text(title, style = appTypography().title) },
    )
}
