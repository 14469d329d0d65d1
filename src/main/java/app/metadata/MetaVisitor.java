/*
 * A visitor over member metadata: startClass returns a nested MetaVisitor and lookupType returns a
 * ClassWriter, while values and annotations arrive keyed by member name.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface MetaVisitor {
    void finish();

    MetaVisitor startClass(ClassId className, Name member);

    void addAnnotation(Name member, kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue annotType);

    void addParameter(Name className, ClassId member, Name parmName);

    ClassWriter lookupType(Name className);

    void setValue(Name member, Object value);
}
