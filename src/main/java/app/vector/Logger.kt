package app.vector

/** The app's Timber logger under the name image to image's style handler tags its log with. */
typealias Logger = logging.Logger
