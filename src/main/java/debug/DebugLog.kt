package debug

/** The debug log line under the tag set just before, as the navigation steps write it. */
object DebugLog {
    @JvmStatic
    fun debug() = A.d_2.d()
}
