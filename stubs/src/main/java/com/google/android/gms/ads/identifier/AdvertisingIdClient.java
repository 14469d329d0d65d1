// Stands in for the Play services class com.google.android.gms.ads.identifier.AdvertisingIdClient
// (not the real library). The advertising id comes from Google Play services, which this machine
// does not have, so asking for it fails as it does on a device without them.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** Reads the device's advertising id from Google Play services. */
public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /** Always throws: Google Play services are not available here. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services are not available on this device");
    }

    /** The advertising id and whether the user limited ad tracking. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
