/*
 * Empty CloseUtils subclass that adds no state or behavior of its own.
 */
package app.auth2;

import provider.CloseUtils;

public final class AuthStateLoader extends CloseUtils {
}
