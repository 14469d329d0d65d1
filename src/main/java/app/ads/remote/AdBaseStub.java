/*
 * Abstract base for serving AdRemote, built on BaseStub with 0 and exposing a VERSION of 0.
 */
package app.ads.remote;

import stub.BaseStub;

public abstract class AdBaseStub extends BaseStub implements AdRemote {

    public static final int VERSION;

    static {
        VERSION = 0;
    }

    protected AdBaseStub() {
        super(0);
    }
}
