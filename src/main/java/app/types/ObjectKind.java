/*
 * Two ScalarKind constants sharing signature 12, distinct only by reference.
 */
package app.types;

public final class ObjectKind extends ScalarKind {
    public static final ObjectKind TEXT = new ObjectKind(12);
    public static final ObjectKind BINARY = new ObjectKind(12);

    public ObjectKind(int signature) {
        super(signature);
    }
}
