// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): the base of the generated
// cursors; its collect calls, native in ObjectBox, hand the values to CursorHandles.
package io.objectbox;

import java.io.Closeable;

/**
 * Writes objects of one entity inside a {@link Transaction}. A generated cursor's {@link #put} passes
 * the object's values to the collect calls as (property id, value) pairs, where an id of 0 skips the
 * pair, and gets the stored id back.
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    /** Stores the entity and returns its id (a new one when the entity's id was 0). */
    public abstract long put(T entity);

    @Override
    public void close() {
        CursorHandles.release(cursor);
    }

    /** Three strings, one byte array, three longs, three ints, a float and a double. */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return CursorHandles.collect(cursor, keyIfComplete, flags,
                new int[] {idStr1, idStr2, idStr3, idBA1, idLong1, idLong2, idLong3, idInt1, idInt2, idInt3,
                        idFloat1, idDouble1},
                new Object[] {valueStr1, valueStr2, valueStr3, valueBA1, valueLong1, valueLong2, valueLong3,
                        valueInt1, valueInt2, valueInt3, valueFloat1, valueDouble1});
    }

    /** Four strings. */
    protected static long collect400000(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idStr4, String valueStr4) {
        return CursorHandles.collect(cursor, keyIfComplete, flags,
                new int[] {idStr1, idStr2, idStr3, idStr4},
                new Object[] {valueStr1, valueStr2, valueStr3, valueStr4});
    }

    /** Four longs. */
    protected static long collect004000(long cursor, long keyIfComplete, int flags,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idLong4, long valueLong4) {
        return CursorHandles.collect(cursor, keyIfComplete, flags,
                new int[] {idLong1, idLong2, idLong3, idLong4},
                new Object[] {valueLong1, valueLong2, valueLong3, valueLong4});
    }
}
