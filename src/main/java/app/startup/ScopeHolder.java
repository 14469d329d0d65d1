/*
 * Holds one CoroutineScope, fixed at construction, for passing around.
 */
package app.startup;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeHolder {
    public final CoroutineScope scope;

    public ScopeHolder(CoroutineScope scope) {
        this.scope = scope;
    }
}
