/*
 * Keeps the language screen's state: the current language code plus the list of locales from
 * languageProvider. init follows the stored code in DataStore, using "en" when none is set, and
 * rebuilds the state on each emission. A language event updates the state at once, while the
 * provider call runs in a coroutine.
 */
package co.garrebex.base.ui.features.language

import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import core.LanguageProvider

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import storage.LocalStorage
import storage.dataStore
import storage.languageCodeKey

class LanguageViewModel(val languageProvider: LanguageProvider, localStorage: LocalStorage) :
  BaseViewModel<LanguageState, LanguageEvent>() {

  init {
    localStorage.context.dataStore.data
      .map { preferences -> preferences[languageCodeKey] ?: "en" }
      .onEach { languageCode ->
        setState(LanguageState(listLocale = languageProvider.getListLocale(), languageCode = languageCode))
      }
      .launchIn(viewModelScope)
  }

  /**
   * The locale list stays empty until the first DataStore emission replaces this state.
   */
  override fun initialState(): LanguageState = LanguageState(listLocale = emptyList(), languageCode = "en")

  override fun onEvent(event: LanguageEvent) {
    when (event) {
      is LanguageEvent -> {
        viewModelScope.launch { languageProvider.setLanguage(event.languageCode) }
        val currentState = state.value
        // The state changes without waiting for setLanguage; any later DataStore emission
        // overwrites it through the init collector.
        setState(LanguageState(listLocale = currentState.listLocale, languageCode = event.languageCode))
      }
    }
  }

  /** Picks [event]'s language: the screen shows it at once and LocaleUpdater stores and applies it. */
  fun selectLanguage(event: ChangeLanguage) = dispatch(event)
}
