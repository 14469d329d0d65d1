/*
 * A one-argument lambda bound to a ComposeHostView. Kind 0 answers an input-mode request with a
 * Boolean, kind 2 runs a block on the view's thread, and any other kind throws
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.input

import android.os.Looper
import android.view.View

import inputmode.InputMode
import kotlin.jvm.internal.Lambda

/**
 * Compose's host-view lambdas, by [kind]: 0 the input-mode request, 2 the main-thread executor.
 * Kinds 1 (key focus search) and the last (text-input session) are in FocusLambdaUnbuilt, out of
 * the build.
 */
class FocusLambda(
    @JvmField val view: ComposeHostView,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(a: Any?): Any? {
        when (kind) {
            0 -> {
                val mode = (a as InputMode).value
                val hostView: View = view
                var result = true
                // Mode 1 succeeds only if the view is already in touch mode. Mode 2 is true unless
                // the view is in touch mode and requestFocusFromTouch fails, and any other mode
                // gives false.
                if (mode == 1) {
                    result = hostView.isInTouchMode
                } else if (mode == 2) {
                    if (hostView.isInTouchMode) {
                        result = hostView.requestFocusFromTouch()
                    }
                } else {
                    result = false
                }
                return result
            }
            2 -> {
                val block = a as Function0<*>
                val hostView: View = view
                val handler = hostView.handler
                // The block runs inline when the view's handler loops on this thread. With no
                // handler it still runs inline on a looper-less thread, and on any other thread
                // the null-safe post drops it.
                if (handler?.looper === Looper.myLooper()) {
                    block.invoke()
                } else {
                    hostView.handler?.post(FunctionRunnable(0, block))
                }
                return Unit
            }
            else -> throw IllegalStateException("FocusLambda $kind is not in the build")
        }
    }
}
