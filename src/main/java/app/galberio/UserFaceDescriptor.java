/*
 * Entity metadata for UserFace: its name and class, a shared CommonUtils factory built with 22,
 * and a three-slot property array filled in the static block. The id and createdAt properties are
 * also exposed as typed static fields.
 */
package app.galberio;

import app.core.CommonUtils;

import co.garrebex.base.data.galberio.UserFace;

import entity.EntityDescriptor;
import entity.EntityProperty;

import factory.EntityFactory;

import faces.UserFaceIdGetter;

public final class UserFaceDescriptor implements EntityDescriptor {

    /**
     * getFactory returns this object as the EntityFactory, so CommonUtils must be one.
     */
    public static final CommonUtils FACTORY = new CommonUtils(22);
    public static final UserFaceDescriptor INSTANCE = new UserFaceDescriptor();
    public static final EntityProperty idProperty = new EntityProperty();
    public static final EntityProperty[] properties;
    // The cursor reads this to load the descriptor before its property ids.
    public static final UserFaceIdGetter __ID_GETTER = new UserFaceIdGetter();
    // The columns the face screens order by.
    public static final EntityProperty<UserFace> id = idProperty;
    /**
     * Assigned in the static block to the same object stored in slot 2, so createdAt and
     * properties[2] are one instance.
     */
    public static final EntityProperty<UserFace> createdAt;

    @Override
    public final EntityFactory getFactory() {
        return FACTORY;
    }

    @Override
    public final String getEntityName() {
        return "UserFace";
    }

    @Override
    public final Class getEntityClass() {
        return UserFace.class;
    }

    @Override
    public final EntityProperty[] getProperties() {
        return properties;
    }

    static {
        // Here the ids follow slot order: id first, then imageFile (2) and createdAt (3).
        EntityProperty[] props = new EntityProperty[3];
        EntityProperty imageFileProperty = new EntityProperty(2, String.class, "imageFile");
        EntityProperty createdAtProperty = new EntityProperty(3, long.class, "createdAt");
        props[0] = idProperty;
        props[1] = imageFileProperty;
        props[2] = createdAtProperty;
        properties = props;
        createdAt = createdAtProperty;
    }
}
