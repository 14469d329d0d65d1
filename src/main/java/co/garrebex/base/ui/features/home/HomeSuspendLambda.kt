package co.garrebex.base.ui.features.home

import androidx.compose.runtime.MutableState
import co.garrebex.base.ui.features.offer.OfferState
import co.garrebex.base.ui.features.offer.isOfferExpired
import com.google.android.gms.internal.measurement.D1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Several suspend blocks sharing one class; [caseIndex] selects the body that runs. Case 0 (the
 * offer countdown) is built; the others are in HomeSuspendLambdaUnbuilt.kt, out of the build.
 */
@Suppress("UNCHECKED_CAST")
class HomeSuspendLambda : te.i_2, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body: 0 on first entry, 1 after the first suspension. Any other
     * value on resume throws.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val caseIndex: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Copies the captured fields into a fresh instance for each run, so one captured block can be
     * started many times without runs sharing label or scratch state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> = when (caseIndex) {
        0 -> HomeSuspendLambda(first, second, third, completion as Continuation<Any?>, 0)
        // The other cases are in HomeSuspendLambdaUnbuilt.
        else -> throw IllegalStateException("HomeSuspendLambda case $caseIndex is not in the build")
    }

    /**
     * Each call builds a new instance through create and starts it with Unit as the first resume
     * value. The second argument must be the caller's Continuation, or the cast fails.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1, p2 as Continuation<*>) as HomeSuspendLambda).invokeSuspend(Unit)
    }

    // The bodies take the resume value itself; a failure is rethrown here.
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.getOrThrow())

    @JvmName("invokeCase")
    fun invokeSuspend(value: Any?): Any? {
        val context = COROUTINE_SUSPENDED
        when (this.caseIndex) {
            0 -> {
                val remaining = this.second as MutableState<Any?>
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                D1_2.t(value)
                // Ticks once per second until the offer expires or the remaining time reaches
                // zero. Each tick recomputes the remaining time from the wall clock, so drift from
                // the delay does not pile up. For example, a target of 10_500 ms with now at
                // 10_000 ms gives 500 ms.
                while (!((this.first as MutableState<Any?>).value as OfferState).isOfferExpired() &&
                    (remaining.value as Duration).inWholeMilliseconds > 0L
                ) {
                    val targetTimeMillis = ((this.third as MutableState<Any?>).value as Number).toLong()
                    // Clamped at zero, so a target already in the past stores zero and the loop
                    // stops on its next check instead of storing a negative span.
                    val adjustedMillis = maxOf(0L, targetTimeMillis - System.currentTimeMillis())
                        .toDuration(DurationUnit.MILLISECONDS)
                    remaining.value = adjustedMillis
                    val interval = 1.toDuration(DurationUnit.SECONDS)
                    label = 1
                    // delay resumes this block, which re-enters here with label 1.
                    if (suspend { delay(interval) }.startCoroutineUninterceptedOrReturn(this) == context) {
                        return context
                    }
                }
                return Unit
            }

            else -> throw IllegalStateException("HomeSuspendLambda case $caseIndex is not in the build")
        }
    }
}
