package components

import O0.a0_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import app.startup.Language
import analytics.AnalyticsManager
import co.garrebex.base.ui.features.language.ChangeLanguage
import co.garrebex.base.ui.features.language.LanguageDialogItem
import co.garrebex.base.ui.features.language.LanguageItem
import co.garrebex.base.ui.features.language.LanguageScreenMode
import co.garrebex.base.ui.features.language.LanguageViewModel
import tracking.AnalyticsEvent

/**
 * The rows of the language list: one per language, marked when its code is [selectedLanguage]'s.
 * Picking a row logs `select_language`, previews the language and stores it (the steps of
 * LanguageApplyAction). From the settings the rows are
 * the themed dialog rows, in the intro the light cards.
 */
class LanguageListContent(
    private val languages: List<*>,
    private val screenMode: LanguageScreenMode,
    private val viewModel: LanguageViewModel,
    private val context: Context,
    private val selectedLanguage: a0_2<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(languages.filterIsInstance<Language>(), key = { it.name }) { language ->
            // Only the language code is compared, so the row stays marked whatever region the
            // stored code carries.
            val selected = selectedLanguage.value == language.locale.language
            val onSelected = remember(language, viewModel, context) {
                { _: Boolean -> select(language) }
            }
            if (screenMode.fromSettings) {
                LanguageDialogItem(language, selected) { onSelected(it) }
            } else {
                LanguageItem(language, selected) { onSelected(it) }
            }
        }
    }

    private fun select(language: Language) {
        val code = language.locale.language
        AnalyticsManager.trackEvent(AnalyticsEvent("select_language", mapOf("type" to code)))
        selectedLanguage.value = code
        viewModel.selectLanguage(ChangeLanguage(code, context))
    }
}
