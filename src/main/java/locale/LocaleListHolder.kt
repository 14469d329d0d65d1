package locale

import android.os.LocaleList

/** AndroidX's platform locale-list wrapper under the app's name: holds [localeList]. */
data class LocaleListHolder(val localeList: LocaleList)
