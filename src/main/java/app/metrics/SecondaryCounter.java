/*
 * Singleton whose value() returns the result of V_2.z() on each call, with no caching.
 */
package app.metrics;

import com.adjust.sdk.V_2;

public final class SecondaryCounter {

    public static final SecondaryCounter INSTANCE = new SecondaryCounter();

    public final int value() {
        return V_2.z();
    }
}
