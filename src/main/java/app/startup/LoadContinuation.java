/*
 * Resume frame for LocaleUpdater.applyLocale: it re-enters that method with null for both
 * arguments, so the method must take its state from this continuation's fields.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocaleUpdater owner;

    public LoadContinuation(LocaleUpdater localeUpdater, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = localeUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.applyLocale(null, null, this);
    }
}
