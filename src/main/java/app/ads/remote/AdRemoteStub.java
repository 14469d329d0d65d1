/*
 * Client-side AdRemote that only passes a binder, descriptor and version to BaseProxy and adds no
 * calls of its own.
 */
package app.ads.remote;

import android.os.IBinder;

import binder.BaseProxy;

public final class AdRemoteStub extends BaseProxy implements AdRemote {

    public AdRemoteStub(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
