package crash

/**
 * Crashlytics' stack-trace trimming strategy (not served here) under the name app.core's merged
 * classes implement: each shortens a long trace before it is reported.
 */
interface TrimmingStrategy {
    fun getTrimmedStackTrace(elapsedCpuTimeMillis: Array<StackTraceElement>): Array<StackTraceElement>
}
