// Stands in for the Adjust SDK class com.adjust.sdk.Adjust (not the real SDK). No Adjust server can
// be reached here: the stand-in keeps what the app sends in memory (see sent()) and, as no server
// ever answers, reports no adid and calls no tracking listener.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Adjust SDK's entry point: start it once, then send events, subscriptions and ad revenue. */
public final class Adjust {

    private static volatile AdjustConfig config;
    private static volatile boolean resumed;
    private static final List<Object> sent = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        if (adjustConfig == null || !adjustConfig.isValid()) {
            // Adjust logs and ignores a missing or invalid config.
            return;
        }
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        send(event);
    }

    public static void trackPlayStoreSubscription(AdjustPlayStoreSubscription subscription) {
        send(subscription);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        send(adRevenue);
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** Adjust's device id comes from its server; none has answered here, so it is null. */
    public static void getAdid(OnAdidReadListener listener) {
        listener.onAdidRead(null);
    }

    /** What the app has sent since the SDK started, oldest first (events, subscriptions, ad revenue). */
    public static List<Object> sent() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    // Before initSdk the SDK drops what it is given, as Adjust does.
    private static void send(Object item) {
        if (config != null && item != null) {
            sent.add(item);
        }
    }
}
