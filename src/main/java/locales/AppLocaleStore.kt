package locales

import java.lang.ref.WeakReference
import locale.Defaults

/**
 * The app's languages below Android 13 (AppCompat's application-locales store, under the app's
 * name): [locales] is the last list MainActivity set, changed under [lock]; [delegates] holds the
 * activity delegates to tell of a change, weakly. No activity of this app registers one.
 */
object AppLocaleStore {
    @JvmField
    @Volatile
    var locales: Defaults? = null

    @JvmField
    val lock = Any()

    @JvmField
    val delegates: MutableSet<WeakReference<Any>> = mutableSetOf()
}
