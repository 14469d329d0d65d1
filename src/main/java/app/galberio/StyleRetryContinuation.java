package app.galberio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state for resuming GalbeRioStyleProvider.loadStyles; label tracks the resume point.
 */
public final class StyleRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GalbeRioStyleProvider owner;

    public StyleRetryContinuation(GalbeRioStyleProvider owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        // Passes this object back into loadStyles so it resumes instead of starting over.
        return this.owner.loadStyles(this);
    }
}
