package app.galberio;

import app.validation.Serializer;

public final class UserFaceSerializerHolder {
    /**
     * Always hands back the shared UserFaceSerializer instance, never a new one.
     */
    public final Serializer serializer() {
        return UserFaceSerializer.INSTANCE;
    }
}
