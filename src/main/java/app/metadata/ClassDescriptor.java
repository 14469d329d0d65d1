/*
 * Adapts a reflectively loaded class to the deserialized-container source interface. It names the
 * class by its fully qualified class id and reports no source file.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource;

public final class ClassDescriptor implements DeserializedContainerSource {
    public final ReflectKotlinClass classRef;

    /**
     * The stability argument is accepted but not stored.
     */
    public ClassDescriptor(ReflectKotlinClass classRef, DeserializedContainerAbiStability source) {
        this.classRef = classRef;
    }

    @Override
    public final String getPresentableString() {
        // Yields text such as Class 'a.b.C', built from the wrapped class's id as one dotted name.
        return "Class '" + ReflectClassUtilKt.getClassId(classRef.getKlass()).asSingleFqName().asString() + "'";
    }

    @Override
    public final SourceFile getContainingFile() {
        // A class read by reflection has no source file (SourceElement's other member).
        return SourceFile.NO_SOURCE_FILE;
    }

    @Override
    public final String toString() {
        // Prints ClassDescriptor: followed by the wrapped class reference's own string.
        return ClassDescriptor.class.getSimpleName() + ": " + classRef;
    }
}
