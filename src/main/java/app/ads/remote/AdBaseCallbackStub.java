/*
 * Abstract base for receiving AdRemoteCallback calls; it passes 0 to BaseStub and leaves the
 * callback methods to subclasses.
 */
package app.ads.remote;

import stub.BaseStub;

public abstract class AdBaseCallbackStub extends BaseStub implements AdRemoteCallback {

    public static final int VERSION;

    static {
        VERSION = 0;
    }

    protected AdBaseCallbackStub() {
        super(0);
    }
}
