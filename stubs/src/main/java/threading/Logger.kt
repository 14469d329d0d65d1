package threading

/**
 * Stand-in for the Facebook SDK's instrument utility (shrunk name `Logger`): its check whether a
 * thread is running the SDK's own code, which gates the SDK's ANR reports.
 */
object Logger {
    // The SDK reports only ANRs whose main-thread stack passes through its own package.
    private const val SDK_PREFIX = "com.facebook"

    @JvmStatic
    fun isUiThread(thread: Thread?): Boolean =
        thread?.stackTrace?.any { it.className.startsWith(SDK_PREFIX) } ?: false
}
