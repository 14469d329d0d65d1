package logging

/** [Logger] (the app's Timber) under the name the billing listener reaches it by, `Logging.tree`. */
typealias Logging = Logger
