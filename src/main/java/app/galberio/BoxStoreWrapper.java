/*
 * Carries one final BoxStore reference, fixed when the wrapper is built.
 */
package app.galberio;

import io.objectbox.BoxStore;

public final class BoxStoreWrapper {

    public final BoxStore boxStore;

    public BoxStoreWrapper(BoxStore boxStore) {
        this.boxStore = boxStore;
    }
}
