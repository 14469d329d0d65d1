package app.metadata;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

/**
 * Writes a {@link TypeKind} as its JVM descriptor, as kotlin-reflect's type factory does for
 * its JVM types (TypeKind is that type under the app's name).
 */
public final class TypeKindFormatter {

    private TypeKindFormatter() {
    }

    public static String format(TypeKind kind) {
        // PrimitiveKind is the only kind the tree holds; a kind without a primitive is void
        JvmPrimitiveType type = ((PrimitiveKind) kind).primitiveType;
        return type == null ? "V" : type.getDesc();
    }
}
