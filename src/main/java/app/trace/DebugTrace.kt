package app.trace

/** The debug log line after a tagged navigation log, under the name image to image's style handler calls. */
object DebugTrace {
    /** As the built navigation steps log it ([debug.DebugLog.debug]). */
    @JvmStatic
    fun log() = debug.DebugLog.debug()
}
