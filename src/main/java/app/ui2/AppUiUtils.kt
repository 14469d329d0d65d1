package app.ui2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import theme.AppColors

/** The app theme as plain values, for code that reads it outside a composable's theme lookup. */
object AppUiUtils {
    /**
     * Whether the app draws in its dark theme. The app's theme host sets it when the theme mode
     * resolves; a snapshot state, so composables that read it follow a change.
     */
    var isDarkTheme: Boolean by mutableStateOf(true)

    /** The app's colours. */
    val colors: AppColors get() = AppColors
}
