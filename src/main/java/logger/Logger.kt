package logger

/** The app's logger under another name. */
typealias Logger = logging.Logger
