/*
 * Resume frame for StorekitManager.processPurchase, which is re-entered with a null argument, so
 * the settings field carries that value across the suspension along with result and label.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object settings;
    public Object result;
    public int label;
    public final StorekitManager owner;

    public ProcessContinuation(StorekitManager storekitManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = storekitManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.processPurchase(null, this);
    }
}
