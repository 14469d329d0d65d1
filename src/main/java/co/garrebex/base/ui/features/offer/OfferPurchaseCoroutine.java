package co.garrebex.base.ui.features.offer;

import Xf.F_2;
import Xf.H_2;

import O0.a0_2;

import com.google.android.gms.internal.measurement.D1_2;

import ne.C_2;

import Be.n_2;

/**
 * Starts a CountdownTimerUpdater toward endTime with no condition, unlike OfferRestoreCoroutine.
 */
public final class OfferPurchaseCoroutine extends te.i_2 implements n_2 {
    public final F_2 scope;
    public final long endTime;
    public final a0_2 remaining;

    public OfferPurchaseCoroutine(F_2 coroutineScope, long endTime, a0_2 mutableState, re.d_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.endTime = endTime;
        this.remaining = mutableState;
    }

    @Override
    public final re.d_2 create(Object obj, re.d_2 continuation) {
        return new OfferPurchaseCoroutine(this.scope, this.endTime, this.remaining, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, reusing the captured scope, end time and
        // state with the new continuation.
        OfferPurchaseCoroutine offerPurchaseCoroutine = (OfferPurchaseCoroutine) create((F_2) obj, (re.d_2) obj2);
        C_2 unit = C_2.a;
        offerPurchaseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        se.a_2 coroutineSingletons = se.a_2.COROUTINE_SUSPENDED;
        D1_2.t(obj);
        a0_2 mutableState = this.remaining;
        long endTime = this.endTime;
        // The updater is built with kind 0, while OfferRestoreCoroutine uses 1 with the same end
        // time and state.
        CountdownTimerUpdater countdownTimerUpdater = new CountdownTimerUpdater(endTime, mutableState, null, 0);
        H_2.B(this.scope, null, countdownTimerUpdater, 3);
        return C_2.a;
    }
}
