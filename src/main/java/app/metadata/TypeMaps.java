/*
 * Holds three raw HashMaps stored exactly as passed in, with no copying and no key or value types.
 */
package app.metadata;

import java.util.HashMap;

public final class TypeMaps {
    public final HashMap byName;
    public final HashMap byIndex;
    public final HashMap byOwner;

    public TypeMaps(HashMap byName, HashMap byIndex, HashMap byOwner) {
        this.byName = byName;
        this.byIndex = byIndex;
        this.byOwner = byOwner;
    }
}
