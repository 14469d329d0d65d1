package entity;

import factory.EntityFactory;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * The app's name for ObjectBox's {@link EntityInfo}, as the entity descriptors implement it: their
 * {@code getFactory} and {@code getProperties} are EntityInfo's cursor factory and property list.
 */
public interface EntityDescriptor<T> extends EntityInfo<T> {

    EntityFactory<T> getFactory();

    EntityProperty<T>[] getProperties();

    @Override
    default CursorFactory<T> getCursorFactory() {
        return getFactory();
    }

    @Override
    default Property<T>[] getAllProperties() {
        return getProperties();
    }
}
