package backhandler

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.staticCompositionLocalOf

/** The activity's back dispatcher, for screens under the app's content (set by MainActivity's content). */
val LocalBackPressedDispatcher = staticCompositionLocalOf<OnBackPressedDispatcher?> { null }
