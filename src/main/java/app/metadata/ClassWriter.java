/*
 * Callbacks for writing class metadata; openClass hands back a MetaVisitor, whose lookupType
 * returns a ClassWriter again, so the two interfaces nest.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ClassWriter {
    MetaVisitor openClass(ClassId className);

    void visitPackage(kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue type);

    void close();

    void visitNested(ClassId className, Name member);

    void visitValue(Object value);
}
