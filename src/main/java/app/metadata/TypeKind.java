package app.metadata;

import zf.c_2;

public abstract class TypeKind {
    /**
     * One shared instance per primitive. Compare against these constants by reference.
     */
    public static final PrimitiveKind BOOLEAN = new PrimitiveKind(c_2.BOOLEAN);
    public static final PrimitiveKind CHAR = new PrimitiveKind(c_2.CHAR);
    public static final PrimitiveKind BYTE = new PrimitiveKind(c_2.BYTE);
    public static final PrimitiveKind SHORT = new PrimitiveKind(c_2.SHORT);
    public static final PrimitiveKind INT = new PrimitiveKind(c_2.INT);
    public static final PrimitiveKind FLOAT = new PrimitiveKind(c_2.FLOAT);
    public static final PrimitiveKind LONG = new PrimitiveKind(c_2.LONG);
    public static final PrimitiveKind DOUBLE = new PrimitiveKind(c_2.DOUBLE);

    /**
     * Final, so every subclass prints through TypeKindFormatter.
     */
    @Override
    public final String toString() {
        return TypeKindFormatter.format(this);
    }
}
