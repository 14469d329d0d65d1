package factory;

import io.objectbox.internal.CursorFactory;

/** The app's name for ObjectBox's {@link CursorFactory}, the type the entity descriptors return. */
public interface EntityFactory<T> extends CursorFactory<T> {
}
