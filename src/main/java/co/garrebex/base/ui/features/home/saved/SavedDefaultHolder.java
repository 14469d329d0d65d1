package co.garrebex.base.ui.features.home.saved;

import g8.MathUtil;

public final class SavedDefaultHolder extends MathUtil {
    /**
     * Single shared instance; the class adds no members to its MathUtil base.
     */
    public static final SavedDefaultHolder INSTANCE = new SavedDefaultHolder();
}
