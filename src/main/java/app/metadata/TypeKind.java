/*
 * The base for type kinds; it holds one shared PrimitiveKind per listed JVM primitive and formats
 * every instance through TypeKindFormatter.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public abstract class TypeKind {
    /**
     * These are built during TypeKind's static initialization, which also runs when PrimitiveKind
     * is first used, since a superclass initializes first.
     */
    public static final PrimitiveKind BOOLEAN = new PrimitiveKind(JvmPrimitiveType.BOOLEAN);
    public static final PrimitiveKind CHAR = new PrimitiveKind(JvmPrimitiveType.CHAR);
    public static final PrimitiveKind BYTE = new PrimitiveKind(JvmPrimitiveType.BYTE);
    public static final PrimitiveKind SHORT = new PrimitiveKind(JvmPrimitiveType.SHORT);
    public static final PrimitiveKind INT = new PrimitiveKind(JvmPrimitiveType.INT);
    public static final PrimitiveKind FLOAT = new PrimitiveKind(JvmPrimitiveType.FLOAT);
    public static final PrimitiveKind LONG = new PrimitiveKind(JvmPrimitiveType.LONG);
    public static final PrimitiveKind DOUBLE = new PrimitiveKind(JvmPrimitiveType.DOUBLE);

    @Override
    public final String toString() {
        return TypeKindFormatter.format(this);
    }
}
