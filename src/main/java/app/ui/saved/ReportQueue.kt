package app.ui.saved

/**
 * The Facebook SDK's ANR detector task under its merged name: [kind] 3 is the periodic check that
 * `app.diagnostics.AnrDetector` keeps (nothing in the build schedules it).
 */
class ReportQueue(val kind: Int)
