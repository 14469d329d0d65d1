package diagnostics

import app.camera.CrashReporter

/** Records a handled error with the app's crash reporter (its log). */
fun reportError() {
    CrashReporter.reportError()
}
