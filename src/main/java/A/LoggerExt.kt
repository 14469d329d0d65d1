package A

/** The app's stripped Timber log calls ([app.camera.CrashReporter]) under the name ArtGenerateViewModel imports. */
typealias LoggerExt = app.camera.CrashReporter
