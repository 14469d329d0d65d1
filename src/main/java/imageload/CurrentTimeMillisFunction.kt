/*
 * Holds a shared function that returns the current wall-clock time in milliseconds.
 */
package imageload

object CurrentTimeMillisFunction {
    val CURRENT_TIME_MILLIS: () -> Long = { System.currentTimeMillis() }
}
