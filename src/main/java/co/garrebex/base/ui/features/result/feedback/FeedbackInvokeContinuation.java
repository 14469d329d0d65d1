/*
 * Holds a suspended call's result and label for block, and on resume stores the result and calls
 * block.invoke again with a null first argument and this continuation.
 */
package co.garrebex.base.ui.features.result.feedback;

import G5.t_2;

import re.Continuation;

import te.ContinuationImpl;

/**
 * Continuation that re-enters the block's invoke when resumed.
 */
public final class FeedbackInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final t_2 block;

    public FeedbackInvokeContinuation(t_2 block, Continuation continuation) {
        super(continuation);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its other bits.
        label |= Integer.MIN_VALUE;
        return block.invoke(null, this);
    }
}
