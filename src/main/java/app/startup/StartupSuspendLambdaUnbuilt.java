package app.startup;

import com.google.android.gms.internal.measurement.D1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Out of the build: StartupSuspendLambda's kind 0 (kind 1 is built in StartupSuspendLambda.java),
 * moved as it was. It starts an AppInitializer.sessionStore that no class in the tree is (README).
 */
public final class StartupSuspendLambdaUnbuilt extends SuspendLambda implements Function2 {
    public final int kind;
    public final AppInitializer owner;

    public StartupSuspendLambdaUnbuilt(AppInitializer appInitializer, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = appInitializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        AppInitializer appInitializer = owner;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(result);
                appInitializer.sessionStore.start();
                return unit;
        }
        return unit;
    }
}
