/*
 * Singleton whose value() returns the result of V_2.y() on each call, with no caching.
 */
package app.metrics;

import com.adjust.sdk.V_2;

public final class PrimaryCounter {

    public static final PrimaryCounter INSTANCE = new PrimaryCounter();

    public final int value() {
        return V_2.y();
    }
}
