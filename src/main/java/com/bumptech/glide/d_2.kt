package com.bumptech.glide

import O0.call
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import theme.darkPalette
import theme.lightPalette

/**
 * Shrunk static helpers of the app (R8 merged them into this class); only the ones the staged
 * code calls are here. [w] reads a bundled asset as text.
 */
object d_2 {
    /** The asset at [path] (e.g. `jsons/galberio_styles.json`) as UTF-8 text. */
    @JvmStatic
    fun w(context: Context, path: String): String =
        context.assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }

    /** The activity that [context] belongs to, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun l(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * The app's theme around [content]: the dark or light Material palette, with text and icons
     * in the palette's colour on the background.
     */
    @Composable
    @JvmStatic
    fun b(isDark: Boolean, content: @Composable () -> Unit) {
        val palette = if (isDark) darkPalette else lightPalette
        MaterialTheme(colorScheme = palette) {
            CompositionLocalProvider(LocalContentColor provides palette.onBackground, content = content)
        }
    }

    /** `rememberLauncherForActivityResult(contract, onResult)`, with the caller's [composer]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <I, O> x(
        contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
        onResult: (O) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): androidx.activity.compose.ManagedActivityResultLauncher<I, O> =
        composer.call { androidx.activity.compose.rememberLauncherForActivityResult(contract, onResult) }
}
