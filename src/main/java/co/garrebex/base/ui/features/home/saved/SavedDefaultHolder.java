package co.garrebex.base.ui.features.home.saved;

import event.UpdateResult;

public final class SavedDefaultHolder extends UpdateResult {
    /**
     * Single shared instance; the class adds no members to its UpdateResult base.
     */
    public static final SavedDefaultHolder INSTANCE = new SavedDefaultHolder();
}
