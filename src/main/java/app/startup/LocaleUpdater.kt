package app.startup

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale
import storage.LocalStorage
import storage.languageCodeKey

/**
 * The app's language: the code the user picked, kept in the DataStore under [languageCodeKey],
 * and the locale the app runs in, set from it.
 */
class LocaleUpdater(val localStorage: LocalStorage) {

    /** The languages the app offers: English, French, Spanish, Portuguese, Chinese, Indonesian. */
    fun getListLocale(): List<Locale> = SUPPORTED_LANGUAGES.map { Locale.forLanguageTag(it) }

    /** The stored language code, or null when none was picked. */
    suspend fun getLanguage(): String? = localStorage.get(languageCodeKey)

    /** Stores [languageCode] and switches the app to it. */
    suspend fun setLanguage(languageCode: String) {
        localStorage.put(languageCodeKey, languageCode)
        apply(localStorage.context, languageCode)
    }

    /**
     * Switches [context] (default: the storage's) to [languageCode], or when that is null to the
     * stored code; with none stored, to the device language when the app offers it, else English.
     */
    suspend fun applyLocale(context: Context? = null, languageCode: String? = null) {
        val code = languageCode?.takeIf { it.isNotEmpty() }
            ?: getLanguage()?.takeIf { it.isNotEmpty() }
            ?: deviceLanguage()
        apply(context ?: localStorage.context, code)
    }

    private fun deviceLanguage(): String {
        val language = Locale.getDefault().language
        return getListLocale().firstOrNull { it.language == language }?.language ?: DEFAULT_LANGUAGE
    }

    private fun apply(context: Context, languageCode: String) {
        val locale = Locale.forLanguageTag(languageCode)
        if (Build.VERSION.SDK_INT >= 33) {
            // From Android 13 the system keeps the per-app language, and activities pick it up.
            context.getSystemService(LocaleManager::class.java)
                ?.setApplicationLocales(LocaleList.forLanguageTags(languageCode))
        }
        // The process locale and these resources are switched too: below 13 nothing else does
        // it, and objects already holding the resources see the new language at once.
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    companion object {
        const val DEFAULT_LANGUAGE = "en"

        /** Codes of the offered languages, in the order the language screen lists them. */
        val SUPPORTED_LANGUAGES = listOf("en", "fr", "es", "pt", "zh", "id")
    }
}
