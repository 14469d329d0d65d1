/*
 * Supplies the entity metadata through EntityDescriptor: a shared cursor factory, the entity name
 * and class, and an ordered property array. The array is filled once in the static block, so
 * getProperties returns the same array on every call.
 */
package app.galberio;

import co.garrebex.base.data.galberio.GalbeRioStyle;

import cursor.StyleCursorFactory;

import entity.EntityDescriptor;
import entity.EntityProperty;

import factory.EntityFactory;

import styles.GalbeRioStyleIdGetter;

/**
 * Describes the GalbeRioStyle entity: its name, class, cursor factory and seven properties.
 */
public final class GalbeRioStyleDescriptor implements EntityDescriptor {

    public static final StyleCursorFactory FACTORY = new StyleCursorFactory();
    /**
     * INSTANCE is created before the static block runs. Its methods read properties only when
     * called, so they see the filled array once class initialization has finished.
     */
    public static final GalbeRioStyleDescriptor INSTANCE = new GalbeRioStyleDescriptor();
    // The cursor reads this to load the descriptor before its property ids.
    public static final GalbeRioStyleIdGetter __ID_GETTER = new GalbeRioStyleIdGetter();
    /**
     * This property is built with the no-argument constructor, unlike the others, and takes slot
     * 0.
     */
    public static final EntityProperty idProperty = new EntityProperty();
    public static final EntityProperty createdAtProperty;
    public static final EntityProperty[] properties;

    @Override
    public final EntityFactory getFactory() {
        return FACTORY;
    }

    @Override
    public final String getEntityName() {
        return "GalbeRioStyle";
    }

    @Override
    public final Class getEntityClass() {
        return GalbeRioStyle.class;
    }

    @Override
    public final EntityProperty[] getProperties() {
        return properties;
    }

    static {
        // Slot order differs from property ids. Slots 0 to 6 hold id, name (6), imageUrl (2),
        // thumbnailUrl (7), isPremium (3), isUserUpload (4) and createdAt (5), so an index into
        // properties is not a property id.
        EntityProperty[] props = new EntityProperty[7];
        EntityProperty nameProperty = new EntityProperty(6, String.class, "name");
        EntityProperty imageUrlProperty = new EntityProperty(2, String.class, "imageUrl");
        EntityProperty thumbnailUrlProperty = new EntityProperty(7, String.class, "thumbnailUrl");
        // Both flags use the primitive boolean class, and createdAt uses the primitive long class.
        Class<Boolean> booleanType = boolean.class;
        EntityProperty premiumProperty = new EntityProperty(3, booleanType, "isPremium");
        EntityProperty userUploadProperty = new EntityProperty(4, booleanType, "isUserUpload");
        // createdAt is also kept in its own static field, the only property besides idProperty
        // that is reachable outside the array.
        createdAtProperty = new EntityProperty(5, long.class, "createdAt");
        props[0] = idProperty;
        props[1] = nameProperty;
        props[2] = imageUrlProperty;
        props[3] = thumbnailUrlProperty;
        props[4] = premiumProperty;
        props[5] = userUploadProperty;
        props[6] = createdAtProperty;
        properties = props;
    }
}
