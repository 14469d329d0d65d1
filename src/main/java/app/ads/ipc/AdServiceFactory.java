/*
 * Contract that builds a ServiceSelection from a context, an SDK key and an AdServiceBridge.
 */
package app.ads.ipc;

import android.content.Context;

import modules.ServiceSelection;

public abstract interface AdServiceFactory {
    ServiceSelection createService(Context context, String sdkKey, AdServiceBridge bridge);
}
