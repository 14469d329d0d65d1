package app.metadata;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

/**
 * A TypeKind wrapping one JvmPrimitiveType primitive. Equality is by identity only.
 */
public final class PrimitiveKind extends TypeKind {
    public final JvmPrimitiveType primitiveType;

    public PrimitiveKind(JvmPrimitiveType primitiveType) {
        this.primitiveType = primitiveType;
    }
}
