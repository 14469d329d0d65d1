package entity;

import io.objectbox.Property;

/**
 * The app's name for ObjectBox's {@link Property}, as the entity descriptors build it: the no-argument
 * form is the entity's @Id, which is property 1, a long named "id", in every entity of the model.
 */
public class EntityProperty<T> extends Property<T> {

    public EntityProperty() {
        super(1, long.class, "id", true);
    }

    public EntityProperty(int id, Class<?> type, String name) {
        super(id, type, name);
    }
}
