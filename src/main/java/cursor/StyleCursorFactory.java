/*
 * Gives ObjectBox a cursor for GalbeRioStyle inside a transaction; each call builds a new one from
 * the transaction, native cursor handle and store it is passed.
 */
package cursor;

import co.garrebex.base.data.galberio.GalbeRioStyle;
import co.garrebex.base.data.galberio.GalbeRioStyleCursor;

import factory.EntityFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** Creates the {@link GalbeRioStyleCursor} that writes GalbeRioStyle objects. */
public final class StyleCursorFactory implements EntityFactory<GalbeRioStyle> {

    @Override
    public Cursor<GalbeRioStyle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        return new GalbeRioStyleCursor(tx, cursorHandle, boxStore);
    }
}
