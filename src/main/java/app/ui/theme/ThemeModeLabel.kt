package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.garrebex.base.R
import theme.ThemeMode

/** The name the theme screen shows for this mode. */
@Composable
fun ThemeMode.label(): String = stringResource(
    when (this) {
        ThemeMode.Light -> R.string.theme_light
        ThemeMode.Dark -> R.string.theme_dark
        ThemeMode.System -> R.string.theme_system
    }
)
