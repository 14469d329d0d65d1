/*
 * Acts as the continuation frame for a SuspendingPointerHandler body. On resume it records the
 * result, marks label as resumed and calls the body again with null and this frame.
 */
package co.garrebex.base.ui.features.txt_to_img;

import app.art.ui.SuspendingPointerHandler;

public final class TxtToImgContinuation extends te.c_2
{
    public int label;
    public Object result;
    public final SuspendingPointerHandler body;
    
    public TxtToImgContinuation(final SuspendingPointerHandler body, final kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.body = body;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}
