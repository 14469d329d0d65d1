package reports

import reportkind.ReportKind

/** Stand-in for the Facebook SDK's instrument report: built and saved, and kept nowhere. */
class Report private constructor(val error: Throwable?, val kind: ReportKind) {
    fun save() {}

    companion object {
        @JvmStatic
        fun create(error: Throwable?, kind: ReportKind): Report = Report(error, kind)
    }
}
