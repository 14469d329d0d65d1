package app.log

/** The app's Timber log ([logging.Logger]) under the name some handlers tag their lines with. */
typealias AppLog = logging.Logger
