package app.action

import activity.ActivityRegistry

import android.app.Activity
import android.content.Intent
import android.content.IntentSender

/**
 * A [Runnable] used to dispatch events. Its mode 5 is built; the other modes, over names that
 * exist nowhere, are in [DispatchRunnableUnbuilt], out of the build.
 */
class DispatchRunnable(
    val listener: Any?,
    val eventCode: Int,
    val arg1: Any?,
    val deliverMode: Int
) : Runnable {

    /**
     * Same fields with arg1 and eventCode swapped, so callers can pass the argument before the
     * code.
     */
    constructor(listener: Any?, arg1: Any?, eventCode: Int, deliverMode: Int) : this(listener, eventCode, arg1, deliverMode)

    override fun run() {
        // deliverMode selects the listener type; what eventCode and arg1 mean depends on the
        // branch.
        when (deliverMode) {
            5 -> {
                val l = listener as ActivityRegistry
                val ex = arg1 as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", ex)
                // A failed intent-sender launch is reported as RESULT_CANCELED, with the exception
                // carried in the result intent.
                l.dispatchResult(eventCode, Activity.RESULT_CANCELED, intent)
            }
        }
    }
}
