package diagnostics

/** The app's log lines ([app.camera.CrashReporter]) under the name CoroutineLambda writes them by. */
typealias Diagnostics = app.camera.CrashReporter
