/*
 * Contract for two context-based calls: reading an int version for a loader key, and initializing
 * an SDK with an app id and a test flag.
 */
package app.ads.ipc;

import android.content.Context;

public abstract interface AdServiceBridge {
    int getVersion(Context context, String adLoaderKey);

    int initializeSdk(Context context, String appId, boolean testMode);
}
