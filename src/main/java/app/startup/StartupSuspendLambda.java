/*
 * invoke makes a fresh copy through create and runs its invokeSuspend at once with Unit, returning
 * Unit. Kind 0 throws IllegalStateException. Any other kind checks the owner's adsReady. When it
 * is false, the body calls a_2.a.n and d_2.d, adds ActivityRegistry as an observer of the process
 * lifecycle, and then releases each player held in the registry's primary, secondary and tertiary
 * slots. When adsReady is true, nothing happens.
 */
package app.startup;

import A.d_2;
import Eg.a_2;
import com.google.android.gms.internal.measurement.D1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.core.PlayerHandle;
import registry.ActivityRegistry;

/**
 * Suspend lambda whose kind picks the body: 0 starts the session store, and any other value
 * handles activity registration and player release. Kind 0's body is in
 * StartupSuspendLambdaUnbuilt.java, out of the build (README).
 */
public final class StartupSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final AppInitializer owner;

    /**
     * Arity 2 matches a CoroutineScope receiver plus the completion continuation.
     */
    public StartupSuspendLambda(AppInitializer appInitializer, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = appInitializer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new StartupSuspendLambda(owner, continuation, 0);
            default:
                // Every nonzero kind becomes a kind 1 copy, so kind 5 behaves as kind 1.
                return new StartupSuspendLambda(owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int i = kind;
        // The scope is cast but not stored; create does not use it.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                StartupSuspendLambda startupSuspendLambda = (StartupSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The value returned by invokeSuspend is dropped, and the caller gets Unit.
                startupSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                StartupSuspendLambda startupSuspendLambda2 = (StartupSuspendLambda) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                startupSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        AppInitializer appInitializer = owner;
        switch (i) {
            case 0:
                // Kind 0 (starting a sessionStore that exists nowhere) is in
                // StartupSuspendLambdaUnbuilt, out of the build (README).
                throw new IllegalStateException("StartupSuspendLambda kind 0 is not in the build");
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(result);
                boolean registered = false;
                // With adsReady true, registration and release are both skipped.
                if (!appInitializer.adsReady) {
                    a_2.a.n("AppInitializer");
                    d_2.d();
                    ActivityRegistry activityRegistry = ActivityRegistry.INSTANCE;
                    // ProcessLifecycleOwner's lifecycle enforces main-thread calls to addObserver,
                    // so this coroutine must run on the main thread.
                    androidx.lifecycle.ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(activityRegistry);
                    registered = true;
                }
                // The held players are released only when the registry has just been registered.
                if (registered) {
                    // Each slot is checked on its own. If only primary is set, only primary is
                    // released.
                    PlayerHandle playerHandle = ActivityRegistry.primary;
                    if (playerHandle != null) {
                        playerHandle.release();
                    }
                    PlayerHandle playerHandle2 = ActivityRegistry.secondary;
                    if (playerHandle2 != null) {
                        playerHandle2.release();
                    }
                    PlayerHandle playerHandle3 = ActivityRegistry.tertiary;
                    if (playerHandle3 != null) {
                        playerHandle3.release();
                    }
                }
                // Returned whether or not anything was registered.
                return unit;
        }
    }
}
