package report

/**
 * A stored report read back from its text: the first line is its [header], the rest its [body];
 * either is null when the text lacks it. [key] names it in the log.
 */
class ReportRecord(text: String) {
    val key: String = "report"
    val header: String? = text.substringBefore('\n').ifEmpty { null }
    val body: String? = text.substringAfter('\n', "").ifEmpty { null }

    override fun toString(): String = "$header\n$body"
}
