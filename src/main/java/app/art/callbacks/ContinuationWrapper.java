/*
 * Continuation for SuspendingPointerHandler: it stores the resumed value and calls the handler
 * again with itself as the continuation.
 */
package app.art.callbacks;

import app.art.ui.SuspendingPointerHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingPointerHandler body;

    public ContinuationWrapper(SuspendingPointerHandler suspendingPointerHandler, Continuation continuation2) {
        super(continuation2);
        this.body = suspendingPointerHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspending body
        this.label |= Integer.MIN_VALUE;
        // The handler gets null as its first argument and reads its resume state from this
        // wrapper's result and label.
        return this.body.invoke(null, this);
    }
}
