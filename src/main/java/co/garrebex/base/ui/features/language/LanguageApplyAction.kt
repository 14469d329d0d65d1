/*
 * Handles a language pick. invoke casts its argument to Boolean but does not otherwise read it. It
 * takes the language code of languageItem's locale, reports it through AnalyticsHelper, stores it
 * in selectedLanguageState, then passes a ChangeLanguage built from that code and context to
 * viewModel.selectLanguage. Both variant branches run these same steps and return C_2.a.
 */
package co.garrebex.base.ui.features.language

import Be.k_2
import O0.a0_2
import android.content.Context
import analytics.AnalyticsManager as AnalyticsHelper
import model.LanguageItem
import ne.C_2

class LanguageApplyAction(
    @JvmField val languageItem: LanguageItem,
    @JvmField val viewModel: LanguageViewModel,
    @JvmField val context: Context,
    @JvmField val selectedLanguageState: a0_2<String>,
    @JvmField val variant: Int
) : k_2<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // A null or non-Boolean argument makes this cast throw before any step runs.
        o as Boolean
        when (variant) {
            0 -> {
                val languageSelected: String = languageItem.locale.language
                AnalyticsHelper.trackLanguageSelected(languageSelected)
                selectedLanguageState.value = languageSelected
                viewModel.selectLanguage(ChangeLanguage(languageSelected, context))
                return C_2.a
            }
            else -> {
                val languageSelected: String = languageItem.locale.language
                AnalyticsHelper.trackLanguageSelected(languageSelected)
                selectedLanguageState.value = languageSelected
                viewModel.selectLanguage(ChangeLanguage(languageSelected, context))
                return C_2.a
            }
        }
    }
}
