package logtree

/** The app's log lines ([app.camera.CrashReporter]) under the name the billing listener writes them by. */
typealias LogTree = app.camera.CrashReporter
