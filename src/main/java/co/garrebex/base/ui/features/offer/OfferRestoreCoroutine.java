/*
 * Works like OfferPurchaseCoroutine but is gated by shouldRestore. When the flag is true, a
 * CountdownTimerUpdater of kind 1 with the end time and remaining-time state is handed to H_2.B
 * with the captured scope; when it is false, nothing is started. create carries all four captured
 * fields into a fresh instance with the new continuation, and invoke builds that instance and runs
 * its invokeSuspend at once.
 */
package co.garrebex.base.ui.features.offer;

import kotlinx.coroutines.CoroutineScope;
import Xf.H_2;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.internal.measurement.D1_2;

import ne.C_2;

import kotlin.jvm.functions.Function2;

public final class OfferRestoreCoroutine extends te.i_2 implements Function2<Object, Object, Object> {
    public final boolean shouldRestore;
    public final CoroutineScope scope;
    public final long endTime;
    public final MutableState remaining;

    public OfferRestoreCoroutine(boolean shouldRestore, CoroutineScope coroutineScope, long endTime, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.shouldRestore = shouldRestore;
        this.scope = coroutineScope;
        this.endTime = endTime;
        this.remaining = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OfferRestoreCoroutine(this.shouldRestore, this.scope, this.endTime, this.remaining, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OfferRestoreCoroutine offerRestoreCoroutine = (OfferRestoreCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = C_2.a;
        offerRestoreCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D1_2.t(obj);
        // With shouldRestore false, the method goes straight to returning C_2.a and leaves the
        // remaining state untouched.
        if (this.shouldRestore) {
            MutableState mutableState = this.remaining;
            long endTime = this.endTime;
            // The updater these two coroutines build differs only in kind: 1 here and 0 in
            // OfferPurchaseCoroutine.
            CountdownTimerUpdater countdownTimerUpdater = new CountdownTimerUpdater(1, endTime, mutableState);
            H_2.B(this.scope, null, countdownTimerUpdater, 3);
        }
        return C_2.a;
    }
}
