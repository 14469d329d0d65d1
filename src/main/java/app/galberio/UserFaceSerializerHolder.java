/*
 * Returns the shared UserFaceSerializer instance instead of building a new serializer on each
 * call.
 */
package app.galberio;

import kotlinx.serialization.KSerializer;

public final class UserFaceSerializerHolder {
    public final KSerializer serializer() {
        return UserFaceSerializer.INSTANCE;
    }
}
