// Left out of the build (README): the kinds of CoroutineLambda whose bodies need classes that
// exist nowhere (callbacks.AppCallbacks, callbacks.AppEvents, the Mobile Ads SDK's internal ez).
// The built CoroutineLambda keeps the other kinds; these wait here as the first commit wrote them,
// under the same constructor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.input

import callbacks.AppCallbacks
import callbacks.AppEvents
import com.google.android.gms.internal.ads.ez

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CoroutineLambdaUnbuilt(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            5 -> {
                return ez.C()
            }
            7 -> {
                // Kinds 7 to 10 each invoke one app callback, so that callback must be set before
                // the coroutine runs.
                AppCallbacks.onOpen.invoke()
            }
            8 -> {
                AppCallbacks.onClose.invoke()
            }
            9 -> {
                AppCallbacks.onShow.invoke()
            }
            10 -> {
                AppCallbacks.onHide.invoke()
            }
            else -> {
                AppEvents.listener.invoke(AppEvents.current)
            }
        }
        return Unit
    }
}
