/*
 * Holds one static DEFAULT object, created at class load from LazyMode.NONE and
 * DefaultInitializers.INITIALIZER.
 */
package app.crypto;

import com.google.android.gms.internal.measurement.B1;

import lazyinit.LazyMode;

public abstract class DefaultDispatchHolder {

    public static final Object DEFAULT = B1.A(LazyMode.NONE, DefaultInitializers.INITIALIZER);
}
