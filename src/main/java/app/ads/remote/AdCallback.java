package app.ads.remote;

import android.os.IInterface;

/** The remote ads module's binder interface AdCallback; its callers call no members on it. */
public interface AdCallback extends IInterface {
}
