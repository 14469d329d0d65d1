/*
 * Makes a pager scroll depend on the list having items. When the captured list is not empty, it
 * passes a new ListScrollTask tied to the pager state to H_2.B in the captured scope. The mode
 * picks the task variant: 0 for mode 0, 1 for mode 1 and 6 for every other mode. An empty list
 * passes nothing, and the body still returns Unit.
 */
package app.art.callbacks;

import com.google.android.gms.internal.measurement.D1_2;

import java.util.List;

import Xf.H_2;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that launches a scroll task when the list has items; {@code mode} picks the task. */
public final class ListNotEmptyAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create keeps 0 and 1 and turns anything else into 2, which selects task variant 6.
     */
    public final int mode;
    /**
     * create passes the same reference on, so the emptiness check sees the list as it is when the
     * body runs; the list must not be null.
     */
    public final List items;
    public final CoroutineScope scope;
    /**
     * Holds a PagerState despite its name; each ListScrollTask gets it.
     */
    public final PagerState callback;

    public ListNotEmptyAction(List list, CoroutineScope coroutineScope, PagerState callback, Continuation continuation2, int i2) {
        super(2, continuation2);
        this.mode = i2;
        this.items = list;
        this.scope = coroutineScope;
        this.callback = callback;
    }

    /**
     * Same list, scope and pager state; mode 3, for example, gives a copy with mode 2.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        PagerState callback = this.callback;
        switch (this.mode) {
            case 0:
                return new ListNotEmptyAction(this.items, this.scope, callback, continuation2, 0);
            case 1:
                return new ListNotEmptyAction(this.items, this.scope, callback, continuation2, 1);
            default:
                return new ListNotEmptyAction(this.items, this.scope, callback, continuation2, 2);
        }
    }

    /**
     * Each branch makes a fresh copy bound to the continuation, runs it with Unit and returns
     * Unit; create ignores the scope argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i2) {
            case 0:
                ListNotEmptyAction action = (ListNotEmptyAction) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            case 1:
                ListNotEmptyAction action2 = (ListNotEmptyAction) create(coroutineScope, continuation2);
                Unit unit2 = Unit.INSTANCE;
                action2.invokeSuspend(unit2);
                return unit2;
            default:
                ListNotEmptyAction action3 = (ListNotEmptyAction) create(coroutineScope, continuation2);
                Unit unit3 = Unit.INSTANCE;
                action3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.mode;
        PagerState callback = this.callback;
        CoroutineScope coroutineScope = this.scope;
        List list = this.items;
        switch (i2) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // An empty list skips the task, and nothing else happens in this run.
                if (!list.isEmpty()) {
                    H_2.B(coroutineScope, null, new ListScrollTask(0, null, callback), 3);
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                if (!list.isEmpty()) {
                    H_2.B(coroutineScope, null, new ListScrollTask(1, null, callback), 3);
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                if (!list.isEmpty()) {
                    // Variant 6 is used for every mode other than 0 and 1.
                    H_2.B(coroutineScope, null, new ListScrollTask(6, null, callback), 3);
                }
                return unit;
        }
    }
}
