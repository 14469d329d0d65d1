package faces;

import co.garrebex.base.data.galberio.UserFace;

import io.objectbox.internal.IdGetter;

/** Reads a {@link UserFace}'s id (0 while it is not stored). */
public final class UserFaceIdGetter implements IdGetter<UserFace> {

    @Override
    public long getId(UserFace entity) {
        return entity.getId();
    }
}
