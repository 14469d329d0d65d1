package app.metadata;

import Gf.k_2;
import Gf.l;
import We.b_2;
import Xe.c_2;

public final class ClassDescriptor implements l {
    public final b_2 classRef;

    /**
     * The source argument is ignored; only classRef is kept.
     */
    public ClassDescriptor(b_2 classRef, k_2 source) {
        this.classRef = classRef;
    }

    @Override
    public final String b() {
        // Yields text shaped like: Class 'Name'.
        return "Class '" + c_2.a(classRef.a).b().b() + "'";
    }

    @Override
    public final String toString() {
        return ClassDescriptor.class.getSimpleName() + ": " + classRef;
    }
}
