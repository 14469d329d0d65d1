/*
 * Runs one of two short suspend bodies chosen by kind, and neither of them suspends. Kind 0 checks
 * a camera mode against the modes allowed for the enabled flag, and passes Off to a callback when
 * the mode is not allowed. Kind 1 works with a BillingManager's purchase listener. When enabled,
 * it launches a purchase coroutine and sets the manager's status flow to a purchased state;
 * otherwise it calls f on the listener. invoke builds a fresh instance through create and runs it
 * once with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui.compose

import app.billing.BillingManager
import app.ui2.AppUiUtils
import app.camera.CrashReporter
import app.monitor.Logger
import app.purchases.PurchaseCoroutine
import app.startup.PurchasedState
import app.startup.StorekitManager
import co.garrebex.base.ui.features.camera.CameraMode
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlashActionCoroutine(private val enabled: Boolean,
                           private val target: Any,
                           private val value: Any,
                           continuation: Continuation<Any?>?,
                           private val kind: Int
) : SuspendLambda(2, continuation),
        Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Copies all captured values into a new instance bound to completion; the value argument is
     * ignored in favour of the captured one.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (kind) {
            0 -> FlashActionCoroutine(enabled, target, this.value, completion as Continuation<Any?>, 0)
            else -> FlashActionCoroutine(enabled, target, this.value, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> (create(scope, completion) as FlashActionCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as FlashActionCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                // When enabled, only Off and Always are allowed; otherwise Off, On and Auto are
                // allowed, so for example Always while disabled falls outside the list.
                val modes = if (enabled) {
                    AppUiUtils.listOfArgs(CameraMode.Off, CameraMode.Always)
                } else {
                    AppUiUtils.listOfArgs(CameraMode.Off, CameraMode.On, CameraMode.Auto)
                }
                val mode = value as CameraMode
                // Modes are compared by identity, and nothing is reported when the mode is
                // allowed.
                if (modes.none { it === mode }) {
                    (target as (CameraMode) -> Unit).invoke(CameraMode.Off)
                }
                return Unit
            }
            else -> {
                val billing = target as BillingManager
                val suspended = COROUTINE_SUSPENDED
                if (enabled) {
                    val listener = billing.purchaseListener
                    if (listener != null) {
                        val purchase = value as Purchase
                        Logger.instance.tag("StorekitManager")
                        CrashReporter.record()
                        val manager = listener.b as StorekitManager
                        // launch returns without waiting for the purchase coroutine, so the status
                        // below is set while it may still be running.
                        manager.scope.launch(block = PurchaseCoroutine(manager, purchase, null, 6) as suspend CoroutineScope.() -> Unit)
                        val stateFlow = manager.statusFlow
                        // Retry until the purchased state replaces the current one
                        do {
                            val current = stateFlow.value
                        } while (!stateFlow.compareAndSet(current, PurchasedState(purchase)))
                        return Unit
                    }
                } else {
                    val listener = billing.purchaseListener
                    if (listener != null) {
                        listener.f()
                        return Unit
                    }
                }
                // Reached only when the listener is null, in either branch, and it returns null
                // rather than Unit.
                return null
            }
        }
    }
}
