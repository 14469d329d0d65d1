/*
 * Draws the main activity's Compose content in two passes chosen by index. Index 0 reads the
 * selected theme mode from a Hilt view model and resolves it against the system night mode. It
 * writes the result into the shared AppSpacing fields, then composes this class again with index
 * 1. Index 1 builds a full-screen Scaffold from those stored colors and hands its padding to
 * ThemeScreenLambda, along with the activity, a screen state and a coroutine scope.
 */
package co.garrebex.base

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import theme.AppSpacing
import theme.ThemeMode
import theme.darkColors
import theme.darkPalette
import theme.lightColors
import theme.lightPalette
import app.ui.theme.ThemeScreenLambda

class MainActivityComposable(
    private val activity: MainActivity,
    private val index: Int,
) {
    // Index 0 applies the app theme, any other index draws the themed scaffold.
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                val appThemeViewModel = hiltViewModel<AppThemeViewModel>()
                val themeState = appThemeViewModel.state.collectAsStateWithLifecycle()
                val themeMode = themeState.value.themeMode
                // Only the night bits of uiMode are compared, so undefined or "no" night mode both
                // count as light.
                val isSystemDarkTheme =
                    (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

                // && binds tighter than ||: Dark gives true, Light gives false, and System follows
                // the device, e.g. System on a night-mode device gives true.
                val isDarkTheme =
                    themeMode == ThemeMode.Dark || themeMode == ThemeMode.System && isSystemDarkTheme

                // These shared fields must be written before the index 1 pass composes, because
                // its Scaffold background reads AppSpacing.colors.
                AppSpacing.isDark = isDarkTheme
                AppSpacing.colors =
                    if (isDarkTheme) darkColors else lightColors
                AppSpacing.palette =
                    if (isDarkTheme) darkPalette else lightPalette

                // The lambda re-enters this class with index 1, so the scaffold is composed after
                // the theme values above are set.
                com.bumptech.glide.d_2.b(isDarkTheme) {
                    MainActivityComposable(
                        activity = activity,
                        index = 1
                    )()
                }
            }

            else -> {
                val screenState = H0.O_2.a()
                // The scope belongs to this composition and is cancelled when it leaves.
                val coroutineScope = rememberCoroutineScope()
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    backgroundColor = AppSpacing.colors.background,
                ) { paddingValues ->
                    ThemeScreenLambda(
                        caseIndex = 1,
                        capturedA = activity,
                        capturedB = screenState,
                        capturedC = coroutineScope
                    )(paddingValues)
                }
            }
        }
    }
}
