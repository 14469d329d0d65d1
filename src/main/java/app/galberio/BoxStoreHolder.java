/*
 * Carries one final reference to an ObjectBox BoxStore, fixed at construction.
 */
package app.galberio;

import io.objectbox.BoxStore;

public final class BoxStoreHolder {

    public final BoxStore boxStore;

    public BoxStoreHolder(BoxStore boxStore) {
        this.boxStore = boxStore;
    }
}
