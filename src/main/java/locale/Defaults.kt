package locale

import android.os.LocaleList

/**
 * AndroidX's compat locale list (LocaleListCompat) under the name MainActivity uses for the app's
 * languages below Android 13; two are equal when they hold the same locales.
 */
data class Defaults(val holder: LocaleListHolder) {
    companion object {
        /** No app language set: the device's languages apply. */
        @JvmField
        val empty = Defaults(LocaleListHolder(LocaleList.getEmptyLocaleList()))
    }
}
