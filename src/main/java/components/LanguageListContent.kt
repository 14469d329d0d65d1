package components

import O0.a0_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import app.startup.Language
import co.garrebex.base.ui.features.language.LanguageApplyAction
import co.garrebex.base.ui.features.language.LanguageDialogItem
import co.garrebex.base.ui.features.language.LanguageItem
import co.garrebex.base.ui.features.language.LanguageScreenMode
import co.garrebex.base.ui.features.language.LanguageViewModel

/**
 * The rows of the language list: one per language, marked when its code is [selectedLanguage]'s.
 * Picking a row is [LanguageApplyAction]: `select_language`, the selected state, then the view
 * model. From the settings the rows are the themed dialog rows, in the intro the light cards.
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
            // The intro's cards take variant 0, the settings rows 1 (both run the same steps).
            val variant = if (screenMode.fromSettings) 1 else 0
            val onSelected = remember(language, viewModel, context) {
                LanguageApplyAction(language, viewModel, context, selectedLanguage, variant)
            }
            if (screenMode.fromSettings) {
                LanguageDialogItem(language, selected) { onSelected(it) }
            } else {
                LanguageItem(language, selected) { onSelected(it) }
            }
        }
    }
}
