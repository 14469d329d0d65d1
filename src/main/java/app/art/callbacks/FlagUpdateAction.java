/*
 * Performs one small check or update on a single captured state, chosen by mode, when run as a
 * coroutine body. Mode 0 only reads the state and records a screen view when it is true. Modes 1
 * to 4 set it to true by four different routes, and mode 5 stores the Float 1.0. create keeps
 * modes 0 to 5 and maps any other value to 6, which invokeSuspend rejects with an exception.
 * invoke runs a fresh copy at once and returns Unit.
 */
package app.art.callbacks;

import com.google.android.gms.internal.measurement.B1;
import com.google.android.gms.internal.measurement.D1_2;

import analytics.AnalyticsManager;
import app.ui2.AppUiUtils;
import app.ui.galberio.a_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that updates a single state holder; {@code mode} picks the update. The default (6)
 * is in FlagUpdateActionUnbuilt, out of the build.
 */
public final class FlagUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 5 are handled; every other value becomes 6 in create and then throws when the
     * body runs.
     */
    public final int mode;
    /**
     * Must hold a Boolean for modes 0 and 3 and accept a Float for mode 5, so the state has to
     * match the mode it is built with.
     */
    public final MutableState flagState;

    public FlagUpdateAction(MutableState mutableState, Continuation continuation2, int i2) {
        super(2, continuation2);
        this.mode = i2;
        this.flagState = mutableState;
    }

    /**
     * Same state, same mode, new continuation; mode 9, for example, yields a copy with mode 6.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        MutableState mutableState = this.flagState;
        switch (this.mode) {
            case 0:
                return new FlagUpdateAction(mutableState, continuation2, 0);
            case 1:
                return new FlagUpdateAction(mutableState, continuation2, 1);
            case 2:
                return new FlagUpdateAction(mutableState, continuation2, 2);
            case 3:
                return new FlagUpdateAction(mutableState, continuation2, 3);
            case 4:
                return new FlagUpdateAction(mutableState, continuation2, 4);
            case 5:
                return new FlagUpdateAction(mutableState, continuation2, 5);
            default:
                return new FlagUpdateAction(mutableState, continuation2, 6);
        }
    }

    /**
     * All seven branches are the same; the result of invokeSuspend is dropped and Unit is
     * returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i2) {
            case 0:
                FlagUpdateAction flagUpdateAction = (FlagUpdateAction) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                flagUpdateAction.invokeSuspend(unit);
                return unit;
            case 1:
                FlagUpdateAction flagUpdateAction2 = (FlagUpdateAction) create(coroutineScope, continuation2);
                Unit unit2 = Unit.INSTANCE;
                flagUpdateAction2.invokeSuspend(unit2);
                return unit2;
            case 2:
                FlagUpdateAction flagUpdateAction3 = (FlagUpdateAction) create(coroutineScope, continuation2);
                Unit unit3 = Unit.INSTANCE;
                flagUpdateAction3.invokeSuspend(unit3);
                return unit3;
            case 3:
                FlagUpdateAction flagUpdateAction4 = (FlagUpdateAction) create(coroutineScope, continuation2);
                Unit unit4 = Unit.INSTANCE;
                flagUpdateAction4.invokeSuspend(unit4);
                return unit4;
            case 4:
                FlagUpdateAction flagUpdateAction5 = (FlagUpdateAction) create(coroutineScope, continuation2);
                Unit unit5 = Unit.INSTANCE;
                flagUpdateAction5.invokeSuspend(unit5);
                return unit5;
            case 5:
                FlagUpdateAction flagUpdateAction6 = (FlagUpdateAction) create(coroutineScope, continuation2);
                Unit unit6 = Unit.INSTANCE;
                flagUpdateAction6.invokeSuspend(unit6);
                return unit6;
            default:
                FlagUpdateAction flagUpdateAction7 = (FlagUpdateAction) create(coroutineScope, continuation2);
                Unit unit7 = Unit.INSTANCE;
                flagUpdateAction7.invokeSuspend(unit7);
                return unit7;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.mode;
        MutableState mutableState = this.flagState;
        switch (i2) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // The Boolean cast fails for a state holding any other type; false leaves
                // everything as it is.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
                    // The same string is passed as both the screen name and the screen class.
                    analyticsManager.trackScreen("POPUP_NOAD", "POPUP_NOAD");
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                B1.c(mutableState, true);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                AppUiUtils.setBooleanState(mutableState, true);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // Mode 3 is the only mode that writes Boolean.TRUE directly instead of through a
                // helper.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                a_2.I(mutableState, true);
                return unit;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // Stores a Float, not a Boolean, so a later Boolean cast of this state, as in mode
                // 0, would fail.
                mutableState.setValue(1.0F);
                return unit;
            default:
                // The message includes the mode, for example "FlagUpdateAction 6 is not in the
                // build".
                throw new IllegalStateException("FlagUpdateAction " + i2 + " is not in the build");
        }
    }
}
