/*
 * Immutable splash-screen state made of three flags, with value equality over all three.
 */
package co.garrebex.base.ui.features.splash;

/**
 * Local state for the splash screen.
 */
public final class SplashState {
    public final boolean hasError;
    public final boolean isCompleted;
    public final boolean isFirstOpen;

    /**
     * The argument order is isCompleted, hasError, isFirstOpen, so new SplashState(true, false, x)
     * means completed with no error.
     */
    public SplashState(boolean isCompleted, boolean hasError, boolean isFirstOpen) {
        this.isCompleted = isCompleted;
        this.hasError = hasError;
        this.isFirstOpen = isFirstOpen;
    }

    @Override
    public final String toString() {
        return w.r_2.j(new StringBuilder("SplashState(isCompleted=").append(isCompleted).append(", hasError=").append(hasError)
                .append(", isFirstOpen="), isFirstOpen, ")");
    }

    @Override
    public final int hashCode() {
        // The flags feed in the order isCompleted, hasError, isFirstOpen, and the isFirstOpen hash
        // is added last.
        int hash = ed.a_2.d(Boolean.hashCode(isCompleted) * 31, 31, hasError);
        return Boolean.hashCode(isFirstOpen) + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SplashState)) return false;
        SplashState other_s = (SplashState) other;
        // Two states are equal only when all three flags match.
        return isCompleted == other_s.isCompleted && hasError == other_s.hasError && isFirstOpen == other_s.isFirstOpen;
    }
}
