package common

/** The app's log lines ([app.camera.CrashReporter]) under the name the HTTP loggers write them by. */
typealias LogTree = app.camera.CrashReporter
