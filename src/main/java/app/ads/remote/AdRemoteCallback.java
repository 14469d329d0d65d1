package app.ads.remote;

import android.os.IInterface;

/** The remote ads module's binder interface AdRemoteCallback; its callers call no members on it. */
public interface AdRemoteCallback extends IInterface {
}
