/*
 * Holds resume state for a SuspendingPointerHandler. invokeSuspend saves the result, sets label's
 * sign bit and calls the handler's invoke again with null and this runner as the continuation.
 */
package co.garrebex.base.ui.features.ai_editor;

import app.art.ui.SuspendingPointerHandler;

public final class SuspendLambdaRunner extends te.c_2 {
    public Object result;
    public int label;
    public final SuspendingPointerHandler block;

    public SuspendLambdaRunner(SuspendingPointerHandler block, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.block.invoke(null, this);
    }
}
