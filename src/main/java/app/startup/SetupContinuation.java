package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetupContinuation extends ContinuationImpl {
    // Of an ActionLambda type that exists nowhere (as ProcessContinuation's spilled field).
    public Object settings;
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
        // The sign bit marks a resume; the built initWithTimeout takes only its timeout, so state
        // such as settings must come from these fields.
        this.label |= Integer.MIN_VALUE;
        return owner.initWithTimeout(AppInitializer.INIT_TIMEOUT_MS, this);
    }
}
