/*
 * Serves as one listener for Adjust event and session tracking results and for Google Play
 * services task failures. Each Adjust callback calls Eg.a_2.a.n with "Adjust" and converts the
 * response JSON to a string. It then calls A.d_2.f on failure or A.d_2.d on success. Only
 * onFailure reads kind.
 */
package integrations

import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.OnEventTrackingFailedListener
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.adjust.sdk.OnSessionTrackingSucceededListener
import com.google.android.gms.tasks.OnFailureListener
import java.util.Objects

/**
 * Shared callback implementations; [kind] selects what each method does. The other interfaces of
 * this R8-merged class are in CallbackDispatcherUnbuilt, out of the build.
 */
class CallbackDispatcher(@JvmField val kind: Int) : OnFailureListener, OnEventTrackingFailedListener,
    OnEventTrackingSucceededListener, OnSessionTrackingFailedListener, OnSessionTrackingSucceededListener {

    /**
     * The owner argument is ignored, and only kind is kept.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    override fun onEventTrackingFailed(failure: AdjustEventFailure) {
        Eg.a_2.a.n("Adjust")
        // Objects.toString gives "null" for a null jsonResponse instead of throwing, and its
        // result is not used.
        Objects.toString(failure.jsonResponse)
        A.d_2.f()
    }

    override fun onEventTrackingSucceeded(success: AdjustEventSuccess) {
        Eg.a_2.a.n("Adjust")
        Objects.toString(success.jsonResponse)
        A.d_2.d()
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            // Both branches print the stack trace, so every kind behaves the same.
            5 -> e.printStackTrace()
            else -> e.printStackTrace()
        }
    }

    override fun onSessionTrackingFailed(failure: AdjustSessionFailure) {
        Eg.a_2.a.n("Adjust")
        Objects.toString(failure.jsonResponse)
        A.d_2.f()
    }

    override fun onSessionTrackingSucceeded(success: AdjustSessionSuccess) {
        Eg.a_2.a.n("Adjust")
        Objects.toString(success.jsonResponse)
        A.d_2.d()
    }
}
