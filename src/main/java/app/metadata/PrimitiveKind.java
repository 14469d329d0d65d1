package app.metadata;

import zf.c_2;

/**
 * A TypeKind wrapping one c_2 primitive. Equality is by identity only.
 */
public final class PrimitiveKind extends TypeKind {
    public final c_2 primitiveType;

    public PrimitiveKind(c_2 primitiveType) {
        this.primitiveType = primitiveType;
    }
}
