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
import m0.b_2;

/**
 * Suspend function whose kind picks the body: 0 and 1 run an action and then set initDone, while 2
 * updates a b_2 from owner.
 */
public final class StartupSuspendFunction extends SuspendLambda implements Function1 {
    public final int kind;
    public final Object action;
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
                // Kinds 0 and 1 need an AppInitializer owner; any kind above 1 becomes 2, which
                // leaves owner untyped.
                return new StartupSuspendFunction((Function0) action, (AppInitializer) owner, completion, 0);
            case 1:
                return new StartupSuspendFunction((Function0) action, (AppInitializer) owner, completion, 1);
            default:
                return new StartupSuspendFunction((b_2) action, owner, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object completion) {
        int i = kind;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                // A fresh copy runs on every invoke, and Unit is returned whatever the body
                // yields.
                StartupSuspendFunction startupSuspendFunction = (StartupSuspendFunction) create(continuation);
                Unit unit = Unit.INSTANCE;
                startupSuspendFunction.invokeSuspend(unit);
                return unit;
            case 1:
                StartupSuspendFunction startupSuspendFunction2 = (StartupSuspendFunction) create(continuation);
                Unit unit2 = Unit.INSTANCE;
                startupSuspendFunction2.invokeSuspend(unit2);
                return unit2;
            default:
                StartupSuspendFunction startupSuspendFunction3 = (StartupSuspendFunction) create(continuation);
                Unit unit3 = Unit.INSTANCE;
                startupSuspendFunction3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        Object ownerValue = owner;
        Object actionValue = action;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                a_2.a.n("AppInitializer");
                d_2.d();
                ((Function0) actionValue).invoke();
                ((AppInitializer) ownerValue).initDone = true;
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                a_2.a.n("AppInitializer");
                d_2.d();
                ((Function0) actionValue).invoke();
                ((AppInitializer) ownerValue).initDone = true;
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // b_2.a is applied before the value is computed; that value is then written to
                // both c.b and e so they match.
                b_2 animatableFloat = (b_2) actionValue;
                b_2.a(animatableFloat);
                Object value = animatableFloat.d(ownerValue);
                animatableFloat.c.b.setValue(value);
                animatableFloat.e.setValue(value);
                return unit;
        }
    }
}
