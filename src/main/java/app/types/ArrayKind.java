/*
 * Kind constants that all pass signature 12 up through NumericKind.
 */
package app.types;

public final class ArrayKind extends NumericKind {
    /**
     * Every constant gets the same signature, so they can be told apart only by reference, never
     * by that value.
     */
    public static final ArrayKind LIST = new ArrayKind(12);
    public static final ArrayKind SET = new ArrayKind(12);
    public static final ArrayKind MAP = new ArrayKind(12);
    public static final ArrayKind STRING = new ArrayKind(12);
    public static final ArrayKind INTEGER = new ArrayKind(12);
    public static final ArrayKind LONG_VALUE = new ArrayKind(12);
    public static final ArrayKind BYTE_VALUE = new ArrayKind(12);
    public static final ArrayKind FLOAT_VALUE = new ArrayKind(12);
    public static final ArrayKind BOOL_VALUE = new ArrayKind(12);

    public ArrayKind(int signature) {
        super(signature);
    }
}
