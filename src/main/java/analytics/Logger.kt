package analytics

/** The app's Timber front ([logging.Logger]) under the name the analytics and storage code uses. */
typealias Logger = logging.Logger
