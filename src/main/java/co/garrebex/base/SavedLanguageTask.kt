package co.garrebex.base

import android.content.Context
import app.startup.LocaleUpdater
import java.util.Locale
import storage.LocalStorage

/**
 * Puts [activity] (attaching to [base]) in the app's language when it starts: the language the
 * user picked, kept in [localStorage]; with none picked, the device's language when the app
 * offers it, else English (only then is anything changed).
 */
class SavedLanguageTask(
    private val localStorage: LocalStorage,
    private val activity: MainActivity,
    private val base: Context,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        val savedLanguage = LocaleUpdater(localStorage).getLanguage()
        if (savedLanguage.isNullOrEmpty()) {
            val language = Locale.getDefault().language
            val match = LocaleUpdater.SUPPORTED_LANGUAGES.firstOrNull { it == language } ?: LocaleUpdater.DEFAULT_LANGUAGE
            if (match != language) {
                MainActivity.applyLocale(activity, match, base)
            }
        } else {
            MainActivity.applyLocale(activity, savedLanguage, base)
        }
        return Unit
    }
}
