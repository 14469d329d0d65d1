/*
 * Writes GalbeRioStyle objects into an ObjectBox store. The static block fixes a property id for
 * each field. put reads each field, pairs it with its id and sends all pairs in one collect313311
 * call, then stores the returned id on the entity.
 */
package co.garrebex.base.data.galberio;

import app.galberio.GalbeRioStyleDescriptor;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import styles.GalbeRioStyleIdGetter;

/**
 * Cursor of {@link GalbeRioStyle}.
 */
public final class GalbeRioStyleCursor extends Cursor<GalbeRioStyle> {
    /**
     * These must match the GalbeRioStyle model's property ids, or put writes values under the
     * wrong property; name is 6 and imageUrl is 2.
     */
    public static final int __ID_name;
    public static final int __ID_imageUrl;
    public static final int __ID_thumbnailUrl;
    public static final int __ID_premium;
    public static final int __ID_userUpload;
    public static final int __ID_createdAt;

    static {
        // The descriptor is read before each property id is set
        GalbeRioStyleIdGetter idGetter = GalbeRioStyleDescriptor.__ID_GETTER;
        idGetter = GalbeRioStyleDescriptor.__ID_GETTER;
        __ID_name = 6;
        idGetter = GalbeRioStyleDescriptor.__ID_GETTER;
        __ID_imageUrl = 2;
        idGetter = GalbeRioStyleDescriptor.__ID_GETTER;
        __ID_thumbnailUrl = 7;
        idGetter = GalbeRioStyleDescriptor.__ID_GETTER;
        __ID_premium = 3;
        idGetter = GalbeRioStyleDescriptor.__ID_GETTER;
        __ID_userUpload = 4;
        idGetter = GalbeRioStyleDescriptor.__ID_GETTER;
        __ID_createdAt = 5;
    }

    public GalbeRioStyleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GalbeRioStyleDescriptor.INSTANCE, boxStore);
    }

    /**
     * Puts an object into its database. Internal usage.
     */
    @Override
    public final long put(GalbeRioStyle entity) {
        String name = entity.getName();
        // A null name gets id 0, so the store leaves that property empty instead of writing a
        // string.
        int __id1 = name != null ? __ID_name : 0;
        String imageUrl = entity.getImageUrl();
        int __id2 = imageUrl != null ? __ID_imageUrl : 0;
        String thumbnailUrl = entity.getThumbnailUrl();
        int __id3 = thumbnailUrl != null ? __ID_thumbnailUrl : 0;

        long createdAt = entity.getCreatedAt();
        boolean premium = entity.isPremium();
        boolean userUpload = entity.isUserUpload();
        // Slots are positional: three strings, an unused byte array, three longs, then unused
        // ints, float and double. Booleans go as longs, so premium true is sent as 1 and false as
        // 0.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, name, __id2, imageUrl, __id3, thumbnailUrl, 0, null,
                __ID_createdAt, createdAt,
                __ID_premium, premium ? 1 : 0,
                __ID_userUpload, userUpload ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.setId(id);
        return id;
    }
}
