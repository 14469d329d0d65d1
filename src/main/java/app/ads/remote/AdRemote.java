package app.ads.remote;

import android.os.IInterface;

/** The remote ads module's binder interface AdRemote; its callers call no members on it. */
public interface AdRemote extends IInterface {
}
