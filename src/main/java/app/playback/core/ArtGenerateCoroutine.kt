package app.playback.core

import kotlinx.coroutines.channels.Channel

/**
 * The owner [OwnerAction] works on: the channel its drag events go to (null until something
 * listens) and whether a drag is running.
 */
class ArtGenerateCoroutine {
    var channel: Channel<Any>? = null
    var isRunning: Boolean = false
}

/** The event [OwnerAction] kind 0 sends to the owner's channel. */
object SignalEvent
