package app.playback.core

import kotlin.jvm.internal.Lambda

/**
 * Action chosen by [kind]: 0 passes [SignalEvent] to the owner's channel, any other kind
 * returns whether the owner is not running.
 */
class OwnerAction(val owner: ArtGenerateCoroutine, val kind: Int) :
    Lambda<Any>(0), Be.a_2<Any> {
    /**
     * Kind 0 always yields Unit, and nothing is sent when channel is null.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            owner.channel?.trySend(SignalEvent)
            Unit
        }
        else -> !owner.isRunning
    }
}
