/*
 * Adapts a one-argument callback onto EditorHistoryItem, where mode 0 records a StateChange value
 * and any other mode reads a Long from a Reader.
 */
package app.tasks

import events.StateChange
import input.Reader
import input.Readers

/**
 * Forwards callbacks to [target]; [mode] selects which callback this is.
 */
class TimestampHandler(
    val target: EditorHistoryItem,
    val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val timestamp = p1 as StateChange
                target.record(timestamp.value)
            }
            else -> {
                val reader = p1 as Reader
                try {
                    val value: Long = Readers.read(reader, false)
                    target.update(value)
                } finally {
                    reader.close()
                }
            }
        }
    }
}
