/*
 * Value type for an unsent feedback state: every instance equals every other and shares one fixed
 * hash and string.
 */
package co.garrebex.base.ui.features.result.feedback;

public final class FeedbackStateNotSent {
    @Override
    public final String toString() {
        return "FeedbackState(isSent=false)";
    }

    @Override
    public final int hashCode() {
        // Every instance has the same hash, which keeps hashCode consistent with equals.
        return Boolean.hashCode(false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeedbackStateNotSent)) return false;
        return true;
    }
}
