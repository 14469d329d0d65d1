package tracing

/** The app's log lines ([app.camera.CrashReporter]) under the name ContinuationBody writes them by. */
typealias Trace = app.camera.CrashReporter
