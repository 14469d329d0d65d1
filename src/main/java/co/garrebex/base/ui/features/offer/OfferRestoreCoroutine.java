package co.garrebex.base.ui.features.offer;

import Xf.F_2;
import Xf.H_2;

import O0.a0_2;

import com.google.android.gms.internal.measurement.D1_2;

import ne.C_2;

import Be.n_2;

public final class OfferRestoreCoroutine extends te.i_2 implements n_2 {
    public final boolean shouldRestore;
    public final F_2 scope;
    public final long endTime;
    public final a0_2 remaining;

    public OfferRestoreCoroutine(boolean shouldRestore, F_2 coroutineScope, long endTime, a0_2 mutableState, re.d_2 continuation) {
        super(2, continuation);
        this.shouldRestore = shouldRestore;
        this.scope = coroutineScope;
        this.endTime = endTime;
        this.remaining = mutableState;
    }

    @Override
    public final re.d_2 create(Object obj, re.d_2 continuation) {
        return new OfferRestoreCoroutine(this.shouldRestore, this.scope, this.endTime, this.remaining, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the flag, scope, end time and state into a new instance tied to the given
        // continuation.
        OfferRestoreCoroutine offerRestoreCoroutine = (OfferRestoreCoroutine) create((F_2) obj, (re.d_2) obj2);
        C_2 unit = C_2.a;
        offerRestoreCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        se.a_2 coroutineSingletons = se.a_2.COROUTINE_SUSPENDED;
        D1_2.t(obj);
        // When shouldRestore is false, nothing is started and the block just returns.
        if (this.shouldRestore) {
            a0_2 mutableState = this.remaining;
            long endTime = this.endTime;
            // Kind 1 is used here, while OfferPurchaseCoroutine builds the updater with 0 from the
            // same end time and state.
            CountdownTimerUpdater countdownTimerUpdater = new CountdownTimerUpdater(endTime, mutableState, null, 1);
            H_2.B(this.scope, null, countdownTimerUpdater, 3);
        }
        return C_2.a;
    }
}
