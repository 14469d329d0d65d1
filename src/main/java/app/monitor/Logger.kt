package app.monitor

/** The app's Timber ([logging.Logger]) under the name FlashActionCoroutine reaches it by. */
typealias Logger = logging.Logger
