package A

import timber.log.Timber

/**
 * Timber log calls whose message the shrinker stripped: each logs at its level under the tag
 * that the caller set just before.
 */
object d_2 {
    @JvmStatic
    fun d() = Timber.d("")

    @JvmStatic
    fun e() = Timber.e("")

    // The log line after a caught exception; which level the shrinker's f stood for is not known.
    @JvmStatic
    fun f() = Timber.e("")
}
