package common

/**
 * Stand-in for the Facebook SDK's instrument data builder (shrunk name `Util`): an ANR report
 * from its cause and main-thread stack. Like the crash-report stand-in `reports.Report`, a sent
 * report is kept nowhere.
 */
object Util {
    @JvmStatic
    fun createReport(cause: String?, stackTrace: String): AnrReport = AnrReport(cause, stackTrace)

    /** One ANR report: [cause] is the process error's short message. */
    class AnrReport(val cause: String?, val stackTrace: String) {
        fun send() {}
    }
}
