package logging

import timber.log.Timber

/**
 * Timber under the app's name. Each call names the tag of the next log line; the lines
 * themselves go through [app.camera.CrashReporter], whose messages the shrinker stripped.
 */
object Logger {
    /** The same forest, reached as `Logger.instance` and `Logger.tree`. */
    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    val tree: Logger get() = this

    @JvmStatic
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    @JvmStatic
    fun log(tag: String): Timber.Tree = Timber.tag(tag)

    @JvmStatic
    fun info(tag: String): Timber.Tree = Timber.tag(tag)

    @JvmStatic
    fun d(tag: String): Timber.Tree = Timber.tag(tag)

    /** Writes [value] to the log under the tag [key] (kept reports end up in the log). */
    @JvmStatic
    fun save(key: String, value: String) {
        Timber.tag(key).i(value)
    }
    @JvmStatic
    fun e(tag: String): Timber.Tree = Timber.tag(tag)
}
