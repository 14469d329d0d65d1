package persistence;

import factory.EntityFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * The name app.core.CommonUtils gives ObjectBox's cursor factory: one factory serves several
 * entities, so it is raw, and the entity descriptors hand it on as their {@link EntityFactory}.
 */
public interface CursorProvider extends EntityFactory {
    @Override
    Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore);
}
