/*
 * Writes UserFace objects into an ObjectBox store by the same pattern as the style cursor, but
 * with only two properties: put sends imageFile and createdAt in one collect313311 call and writes
 * the returned id back onto the entity.
 */
package co.garrebex.base.data.galberio;

import app.galberio.UserFaceDescriptor;

import faces.UserFaceIdGetter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor of {@link UserFace}.
 */
public final class UserFaceCursor extends Cursor<UserFace> {
    public static final int __ID_imageFile;
    public static final int __ID_createdAt;

    static {
        // The descriptor is read before each property id is set
        UserFaceIdGetter idGetter = UserFaceDescriptor.__ID_GETTER;
        idGetter = UserFaceDescriptor.__ID_GETTER;
        __ID_imageFile = 2;
        idGetter = UserFaceDescriptor.__ID_GETTER;
        __ID_createdAt = 3;
    }

    public UserFaceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserFaceDescriptor.INSTANCE, boxStore);
    }

    /**
     * Puts an object into its database. Internal usage.
     */
    @Override
    public final long put(UserFace entity) {
        String imageFile = entity.getImageFile();
        // A null imageFile is sent with id 0, which leaves the property empty.
        int __id1 = imageFile != null ? __ID_imageFile : 0;

        long createdAt = entity.getCreatedAt();
        // Only the first string slot and the first long slot are used; the other pairs carry id 0
        // and are skipped.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, imageFile, 0, null, 0, null, 0, null,
                __ID_createdAt, createdAt,
                0, 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.setId(id);
        return id;
    }
}
