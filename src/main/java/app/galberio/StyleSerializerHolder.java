package app.galberio;

import kotlinx.serialization.KSerializer;

public final class StyleSerializerHolder {
    /**
     * Always hands back the shared GalbeRioStyleSerializer instance, never a new one.
     */
    public final KSerializer serializer() {
        return GalbeRioStyleSerializer.INSTANCE;
    }
}
