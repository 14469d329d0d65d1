package app.galberio;

import co.garrebex.base.data.galberio.UserFace;

import kotlinx.serialization.KSerializer;

public final class UserFaceSerializerHolder {
    /**
     * Always hands back the shared serializer of UserFace, never a new one (UserFaceSerializer,
     * out of the build, repeats it).
     */
    public final KSerializer serializer() {
        return UserFace.Companion.serializer();
    }
}
