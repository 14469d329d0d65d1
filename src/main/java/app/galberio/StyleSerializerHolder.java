package app.galberio;

import co.garrebex.base.data.galberio.GalbeRioStyle;

import kotlinx.serialization.KSerializer;

public final class StyleSerializerHolder {
    /**
     * Always hands back the shared serializer of GalbeRioStyle, never a new one (GalbeRioStyleSerializer,
     * out of the build, repeats it).
     */
    public final KSerializer serializer() {
        return GalbeRioStyle.Companion.serializer();
    }
}
