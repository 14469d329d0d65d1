package co.garrebex.base.ui.features.setting

import O0.call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import theme.ThemeMode

/**
 * The settings rows of SettingsScreenKt in the form the decompiled bodies call them (composer,
 * changed flags and default-arguments mask by hand), with the icons of the general card's rows.
 */
object SettingsRows {
    /** Restore purchases: the circling arrows. */
    val subscriptionIcon: @Composable () -> Unit = { RowIcon(0xF2F9) }

    /** Terms of use: a page of text. */
    val contextActionIcon: @Composable () -> Unit = { RowIcon(0xF15C) }

    /** Privacy policy: a shield. */
    val secondContextActionIcon: @Composable () -> Unit = { RowIcon(0xF132) }

    @JvmStatic
    fun LanguageOptionRow(language: String, onClick: Function0<*>, composer: Composer, changed: Int) {
        composer.call(changed) { LanguageOptionRow(language) { onClick() } }
    }

    @JvmStatic
    fun ThemeModeOptionRow(themeMode: ThemeMode, onClick: Function0<*>, composer: Composer, changed: Int) {
        composer.call(changed) { ThemeModeOptionRow(themeMode) { onClick() } }
    }

    /**
     * [SettingsOptionRow] with [title] and [icon]; bit 1 of [defaults] leaves [showDivider] at its
     * default (true), bit 4 the trailing arrow.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SettingsOptionRow(
        title: String,
        showDivider: Boolean,
        onClick: Function0<*>,
        icon: @Composable () -> Unit,
        trailingIcon: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call(changed) {
            SettingsOptionRow(title = title, showDivider = defaults and 2 != 0 || showDivider, onClick = { onClick() }, icon = icon)
        }
    }
}
