/*
 * Runs a press handler that clears focus on the captured FocusManager and finishes at once with
 * Unit. The three-argument invoke builds a fresh instance bound to the given continuation and
 * calls its invokeSuspend directly, so nothing suspends. invokeSuspend wraps clearFocus in a try:
 * kinds 0 and 1 print the stack trace, while every other kind tags the shared Logger with a
 * constant name and calls LogBridge.reportError. A caught Exception never reaches the caller.
 */
package app.art.ui;

import com.google.android.gms.internal.measurement.D1_2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import diagnostics.LogBridge;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.focus.FocusManager;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.Logger;
import androidx.compose.foundation.gestures.PressGestureScope;

/**
 * A three-argument suspend lambda (a press) that clears the focus of the captured FocusManager. kind only
 * changes how a failure is reported.
 */
public final class TaskCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the failure reporting in invokeSuspend, and is carried into the fresh instance that
     * invoke builds.
     */
    public final int kind;
    /**
     * The FocusManager whose focus each run clears; every instance created from this one shares
     * it.
     */
    public final FocusManager task;

    public TaskCoroutine(FocusManager dragState, Continuation continuation, int kind) {
        // Arity 3 matches the scope, position and continuation arguments that invoke receives.
        super(3, continuation);
        this.kind = kind;
        this.task = dragState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        PressGestureScope scope = (PressGestureScope) obj;
        Offset position = (Offset) obj2;
        long packed = g1.A_2Kt.packedValueOf(position);
        // The completion goes into the new instance's constructor, and the result reaches the
        // caller as the return value.
        Continuation completion = (Continuation) obj3;
        // Each case builds a new instance with the same kind, so one captured instance can serve
        // many presses without sharing coroutine state.
        switch (kind) {
            case 0: {
                TaskCoroutine taskCoroutine = new TaskCoroutine(this.task, completion, 0);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend runs to its end here, so invoke returns Unit rather than the
                // suspension marker.
                taskCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                TaskCoroutine taskCoroutine2 = new TaskCoroutine(this.task, completion, 1);
                Unit unit2 = Unit.INSTANCE;
                taskCoroutine2.invokeSuspend(unit2);
                return unit2;
            }
            case 2: {
                TaskCoroutine taskCoroutine3 = new TaskCoroutine(this.task, completion, 2);
                Unit unit3 = Unit.INSTANCE;
                taskCoroutine3.invokeSuspend(unit3);
                return unit3;
            }
            case 3: {
                TaskCoroutine taskCoroutine4 = new TaskCoroutine(this.task, completion, 3);
                Unit unit4 = Unit.INSTANCE;
                taskCoroutine4.invokeSuspend(unit4);
                return unit4;
            }
            case 4: {
                TaskCoroutine taskCoroutine5 = new TaskCoroutine(this.task, completion, 4);
                Unit unit5 = Unit.INSTANCE;
                taskCoroutine5.invokeSuspend(unit5);
                return unit5;
            }
            case 5: {
                TaskCoroutine taskCoroutine6 = new TaskCoroutine(this.task, completion, 5);
                Unit unit6 = Unit.INSTANCE;
                taskCoroutine6.invokeSuspend(unit6);
                return unit6;
            }
            case 6: {
                TaskCoroutine taskCoroutine7 = new TaskCoroutine(this.task, completion, 6);
                Unit unit7 = Unit.INSTANCE;
                taskCoroutine7.invokeSuspend(unit7);
                return unit7;
            }
            // Any kind not matched above is rebuilt as 7. For example, kind 9 becomes 7 and, on
            // failure, reports under the T2I tag.
            default: {
                TaskCoroutine taskCoroutine8 = new TaskCoroutine(this.task, completion, 7);
                Unit unit8 = Unit.INSTANCE;
                taskCoroutine8.invokeSuspend(unit8);
                return unit8;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FocusManager task = this.task;
        // No branch suspends; each returns Unit after clearFocus, whether the call succeeded or
        // threw.
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                try {
                    // false is the force argument, so a focused element that declines to give up
                    // focus may keep it.
                    task.clearFocus(false);
                } catch (Exception error) {
                    error.printStackTrace();
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                try {
                    task.clearFocus(false);
                } catch (Exception error) {
                    error.printStackTrace();
                }
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                try {
                    task.clearFocus(false);
                } catch (Exception error) {
                    // Kinds 2 to 6 and the default differ only in this tag string, which is set on
                    // Logger before LogBridge.reportError runs.
                    Logger.INSTANCE.tag("PromptBuilderComponent");
                    LogBridge.reportError();
                }
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                try {
                    task.clearFocus(false);
                } catch (Exception error) {
                    Logger.INSTANCE.tag("I2IResult");
                    LogBridge.reportError();
                }
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                try {
                    task.clearFocus(false);
                } catch (Exception error) {
                    Logger.INSTANCE.tag("T2IResult");
                    LogBridge.reportError();
                }
                return unit;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                try {
                    task.clearFocus(false);
                } catch (Exception error) {
                    Logger.INSTANCE.tag("I2I");
                    LogBridge.reportError();
                }
                return unit;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                try {
                    task.clearFocus(false);
                } catch (Exception error) {
                    Logger.INSTANCE.tag("Feedback");
                    LogBridge.reportError();
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                try {
                    task.clearFocus(false);
                } catch (Exception error) {
                    Logger.INSTANCE.tag("T2I");
                    LogBridge.reportError();
                }
                return unit;
        }
    }
}
