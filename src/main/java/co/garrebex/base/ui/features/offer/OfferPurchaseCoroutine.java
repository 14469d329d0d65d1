/*
 * Coroutine body that, once run, hands H_2.B the captured scope together with a
 * CountdownTimerUpdater built from kind 0, the end time and the remaining-time state. create
 * copies the captured scope, end time and state into a fresh instance bound to the new
 * continuation, and invoke builds that copy and runs its invokeSuspend straight away.
 */
package co.garrebex.base.ui.features.offer;

import kotlinx.coroutines.CoroutineScope;
import Xf.H_2;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.internal.measurement.D1_2;

import ne.C_2;

import kotlin.jvm.functions.Function2;

public final class OfferPurchaseCoroutine extends te.i_2 implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final long endTime;
    public final MutableState remaining;

    public OfferPurchaseCoroutine(CoroutineScope coroutineScope, long endTime, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.endTime = endTime;
        this.remaining = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OfferPurchaseCoroutine(this.scope, this.endTime, this.remaining, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException.
        OfferPurchaseCoroutine offerPurchaseCoroutine = (OfferPurchaseCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = C_2.a;
        offerPurchaseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D1_2.t(obj);
        MutableState mutableState = this.remaining;
        long endTime = this.endTime;
        CountdownTimerUpdater countdownTimerUpdater = new CountdownTimerUpdater(0, endTime, mutableState);
        H_2.B(this.scope, null, countdownTimerUpdater, 3);
        return C_2.a;
    }
}
