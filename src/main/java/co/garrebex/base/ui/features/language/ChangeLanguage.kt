/*
 * Pairs a language code with the Android Context it goes with.
 */
package co.garrebex.base.ui.features.language

import android.content.Context

data class ChangeLanguage(val languageCode: String, val context: Context)
