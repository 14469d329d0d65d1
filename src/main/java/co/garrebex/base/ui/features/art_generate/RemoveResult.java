/*
 * Value object that carries a single index. Equality and hashing use that index alone, so two
 * instances with the same index are interchangeable as map keys or in sets.
 */
package co.garrebex.base.ui.features.art_generate;

import com.google.android.gms.internal.play_billing.p0_2;

import w.r_2;

public final class RemoveResult extends p0_2 {
    public final int index;

    public RemoveResult(int index) {
        super(9);
        this.index = index;
    }

    /**
     * Anything held by the p0_2 superclass plays no part in the comparison.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveResult)) {
            return false;
        }
        RemoveResult removeResult = (RemoveResult) obj;
        return this.index == removeResult.index;
    }

    /**
     * Matches equals: equal indexes give equal hashes.
     */
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        return r_2.c(this.index, "RemoveResult(index=", ")");
    }
}
