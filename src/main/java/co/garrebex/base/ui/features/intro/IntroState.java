/*
 * Immutable state of the intro flow, holding only whether it has been completed.
 */
package co.garrebex.base.ui.features.intro;

public final class IntroState {
    public final boolean isCompleted;

    public IntroState(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public final String toString() {
        return "IntroState(isCompleted=" + this.isCompleted + ")";
    }

    /**
     * Two states are equal exactly when isCompleted matches, and hashCode uses Boolean.hashCode of
     * the same flag, so equal states hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntroState) {
            return this.isCompleted == ((IntroState) obj).isCompleted;
        }
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isCompleted);
    }
}
