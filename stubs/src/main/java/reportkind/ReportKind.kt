package reportkind

/** Stand-in for the Facebook SDK's instrument report types; only the crash-shield type is named. */
enum class ReportKind {
    FensaTix,
}
