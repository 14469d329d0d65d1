package app.startup;

import heap.e_2;

public final class ScopeHolder {
    /**
     * Set once at construction; the holder never replaces this scope.
     */
    public final e_2 scope;

    public ScopeHolder(e_2 scope) {
        this.scope = scope;
    }
}
