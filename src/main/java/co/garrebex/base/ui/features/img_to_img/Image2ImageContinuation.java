/*
 * A continuation that re-enters SuspendingPointerHandler.invoke when it resumes, and keeps the
 * resumed value in result and its progress in label.
 */
package co.garrebex.base.ui.features.img_to_img;

import app.art.ui.SuspendingPointerHandler;

public final class Image2ImageContinuation extends te.c_2 {
    public Object result;
    public int label;
    public final SuspendingPointerHandler handler;

    public Image2ImageContinuation(SuspendingPointerHandler suspendingPointerHandler, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.handler = suspendingPointerHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.handler.invoke(null, this);
    }
}
