/*
 * Saves the resumed value, sets the sign bit of label and re-enters
 * StorekitManager.resolvePurchaseType with itself, so that method continues its suspended state
 * machine from the stored label.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StorekitManager owner;

    public InitCheckContinuation(StorekitManager storekitManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = storekitManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resolvePurchaseType(this);
    }
}
