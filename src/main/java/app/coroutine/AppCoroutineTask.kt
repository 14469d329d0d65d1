package app.coroutine

import android.content.Context
import co.garrebex.base.MainActivity
import common.MappedFlow
import config.AppLanguage
import config.LanguageList
import settings.ContextHolder
import settings.LanguagePreferences
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.firstOrNull

/**
 * Suspend blocks selected by [type]; the other constructor values are the ones each block captured.
 * Only type 25 (MainActivity's saved language) is in the build; the other types' blocks are in
 * AppCoroutineTaskUnbuilt.kt, out of the build (README).
 */
class AppCoroutineTask constructor(
    private val type: Int,
    private var index: Int = 0,
    private var data: Any? = null,
    private val context: Any? = null,
    private val source: Any? = null,
) : suspend (Any?) -> Any? {

    /** The form MainActivity builds: the captured values, the (unused) continuation, then the type. */
    constructor(data: Any?, context: Any?, source: Any?, continuation: Continuation<*>?, type: Int) :
        this(type, 0, data, context, source)

    override suspend fun invoke(arg: Any?): Any? = when (type) {
        25 -> applySavedLanguage()
        // No built caller makes another type (see the KDoc above).
        else -> throw IllegalArgumentException("AppCoroutineTask type $type is not in the build")
    }

    private suspend fun applySavedLanguage() {
        val appContext = source as Context
        val activity = context as MainActivity
        val dataStore = LanguagePreferences.dataStore((data as ContextHolder).context)
        val savedLanguage = MappedFlow(dataStore.data, 10).firstOrNull() as String?
        if (savedLanguage == null || savedLanguage.length == 0) {
            val language = Locale.getDefault().language
            val match = LanguageList.languages.firstOrNull { it.locale.language == language } ?: AppLanguage.ENG
            if (match.locale.language != language) {
                MainActivity.applyLocale(activity, match.locale.language, appContext)
            }
        } else {
            MainActivity.applyLocale(activity, savedLanguage, appContext)
        }
    }
}
