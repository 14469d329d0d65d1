/*
 * Resume frame for StorekitManager.launchPurchaseFlow, re-entered with three null arguments, so
 * the method must read its state from this frame and its own label on resumption.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StorekitManager owner;

    public RetryContinuation(StorekitManager storekitManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = storekitManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.launchPurchaseFlow(null, null, null, this);
    }
}
