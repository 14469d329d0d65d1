/*
 * Resume frame for StorekitManager.refreshProducts: the pending, enabled and supported lists keep
 * their values across suspensions, and the method is re-entered with a null argument plus this
 * frame.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ReadLanguagesContinuation extends ContinuationImpl {
    public List pending;
    public List enabled;
    public List supported;
    public Object result;
    public int label;
    public final StorekitManager owner;

    public ReadLanguagesContinuation(StorekitManager storekitManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = storekitManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshProducts(null, this);
    }
}
