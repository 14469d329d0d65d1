/*
 * A direct u0_2 subclass with two constants, both signature 12, told apart only by reference.
 */
package app.types;

import eb.u0_2;

public final class ReferenceKind extends u0_2 {
    public static final ReferenceKind OBJECT_REF = new ReferenceKind(12);
    public static final ReferenceKind ARRAY_REF = new ReferenceKind(12);

    public ReferenceKind(int signature) {
        super(signature);
    }
}
