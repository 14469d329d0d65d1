/*
 * Passes one new TimedStateCoroutine for a captured state to H_2.B in a captured scope, with the
 * variant picked by mode. Modes 0 and 1 map to variants 1 and 2, and every other mode maps to
 * variant 10. The body builds the coroutine and returns Unit without waiting on it. invoke runs a
 * fresh copy at once, so each invocation hands over one new TimedStateCoroutine.
 */
package app.art.callbacks;

import com.google.android.gms.internal.measurement.D1_2;

import L5.TimedStateCoroutine;
import androidx.compose.runtime.MutableState;
import Xf.H_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that launches a timed state coroutine in the given scope; {@code mode} picks its variant. */
public final class LaunchFlowAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create keeps 0 and 1; any other value becomes 2, which selects variant 10.
     */
    public final int mode;
    /**
     * The scope the new coroutine goes to; the scope given to invoke is ignored by create.
     */
    public final CoroutineScope scope;
    public final MutableState state;

    public LaunchFlowAction(CoroutineScope coroutineScope, MutableState mutableState, Continuation continuation2, int i2) {
        super(2, continuation2);
        this.mode = i2;
        this.scope = coroutineScope;
        this.state = mutableState;
    }

    /**
     * Rebuilds with the same scope and state; mode 4, for example, gives a copy with mode 2.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                return new LaunchFlowAction(this.scope, mutableState, continuation2, 0);
            case 1:
                return new LaunchFlowAction(this.scope, mutableState, continuation2, 1);
            default:
                return new LaunchFlowAction(this.scope, mutableState, continuation2, 2);
        }
    }

    /**
     * Same in every branch: a fresh copy runs its body with Unit, and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i2) {
            case 0:
                LaunchFlowAction launchFlowAction = (LaunchFlowAction) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                launchFlowAction.invokeSuspend(unit);
                return unit;
            case 1:
                LaunchFlowAction launchFlowAction2 = (LaunchFlowAction) create(coroutineScope, continuation2);
                Unit unit2 = Unit.INSTANCE;
                launchFlowAction2.invokeSuspend(unit2);
                return unit2;
            default:
                LaunchFlowAction launchFlowAction3 = (LaunchFlowAction) create(coroutineScope, continuation2);
                Unit unit3 = Unit.INSTANCE;
                launchFlowAction3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.mode;
        MutableState mutableState = this.state;
        CoroutineScope coroutineScope = this.scope;
        switch (i2) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // Mode 0 maps to variant 1; the null and the 3 are the same in every branch.
                H_2.B(coroutineScope, null, new TimedStateCoroutine(mutableState, null, 1), 3);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                H_2.B(coroutineScope, null, new TimedStateCoroutine(mutableState, null, 2), 3);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // Every mode but 0 and 1 maps to variant 10, so the variant is not simply the mode
                // plus one.
                H_2.B(coroutineScope, null, new TimedStateCoroutine(mutableState, null, 10), 3);
                return unit;
        }
    }
}
