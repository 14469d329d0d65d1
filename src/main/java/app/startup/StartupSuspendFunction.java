/*
 * Each call of invoke builds a fresh copy through create and runs its invokeSuspend at once with
 * Unit. Nothing in the body suspends, so every call returns Unit. The body calls D1_2.t on the
 * incoming value, then a_2.a.n with the "AppInitializer" tag and d_2.d, then the action, and only
 * then sets the owner's initDone. An action that throws therefore leaves initDone unset.
 */
package app.startup;

import A.d_2;
import Eg.a_2;
import com.google.android.gms.internal.measurement.D1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Suspend function whose kind picks the body: 0 and 1 run an action and then set initDone. Kind 2
 * (it updates a b_2 from owner) is in StartupSuspendFunctionUnbuilt.java, out of the build (README).
 */
public final class StartupSuspendFunction extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Only 0 and 1 reach the body, and the two behave the same.
     */
    public final int kind;
    /**
     * Stored untyped and cast to Function0 in create and invokeSuspend, so a wrong type fails only
     * there.
     */
    public final Object action;
    /**
     * Cast to AppInitializer, whose initDone flag the body sets.
     */
    public final Object owner;

    public StartupSuspendFunction(Object action, Object owner, Continuation continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation completion) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 need an AppInitializer owner; kind 2 (an animation's value, with an
                // untyped owner) is in StartupSuspendFunctionUnbuilt, so any kind above 0 becomes 1.
                return new StartupSuspendFunction((Function0) action, (AppInitializer) owner, completion, 0);
            // For example, a kind of 2 yields a kind 1 copy.
            default:
                return new StartupSuspendFunction((Function0) action, (AppInitializer) owner, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object completion) {
        int i = kind;
        Continuation continuation = (Continuation) completion;
        // Both branches are identical: copy, run, and return Unit.
        switch (i) {
            case 0:
                StartupSuspendFunction startupSuspendFunction = (StartupSuspendFunction) create(continuation);
                Unit unit = Unit.INSTANCE;
                // The value returned by invokeSuspend is dropped, and the caller gets Unit.
                startupSuspendFunction.invokeSuspend(unit);
                return unit;
            default:
                StartupSuspendFunction startupSuspendFunction2 = (StartupSuspendFunction) create(continuation);
                Unit unit2 = Unit.INSTANCE;
                startupSuspendFunction2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        Object ownerValue = owner;
        Object actionValue = action;
        // Both branches run the same steps in the same order.
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                a_2.a.n("AppInitializer");
                d_2.d();
                ((Function0) actionValue).invoke();
                ((AppInitializer) ownerValue).initDone = true;
                // Returned only after initDone is true.
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                a_2.a.n("AppInitializer");
                d_2.d();
                ((Function0) actionValue).invoke();
                ((AppInitializer) ownerValue).initDone = true;
                return unit;
        }
    }
}
