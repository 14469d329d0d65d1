package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.art.ui.ActionLambda;

public final class SetupContinuation extends ContinuationImpl {
    public ActionLambda settings;
    public Object result;
    public int label;
    public final AppInitializer owner;

    public SetupContinuation(AppInitializer appInitializer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = appInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; initWithTimeout gets null arguments, so state such as
        // settings must come from these fields.
        this.label |= Integer.MIN_VALUE;
        return owner.initWithTimeout(null, null, null, this);
    }
}
