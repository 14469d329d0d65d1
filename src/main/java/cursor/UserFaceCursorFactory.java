package cursor;

import co.garrebex.base.data.galberio.UserFace;
import co.garrebex.base.data.galberio.UserFaceCursor;

import factory.EntityFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** Creates the {@link UserFaceCursor} that writes UserFace objects. */
public final class UserFaceCursorFactory implements EntityFactory<UserFace> {

    @Override
    public Cursor<UserFace> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        return new UserFaceCursor(tx, cursorHandle, boxStore);
    }
}
