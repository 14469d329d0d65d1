package app.galberio;

import app.validation.Serializer;

public final class StyleSerializerHolder {
    /**
     * Always hands back the shared GalbeRioStyleSerializer instance, never a new one.
     */
    public final Serializer serializer() {
        return GalbeRioStyleSerializer.INSTANCE;
    }
}
