/*
 * Creates a MetaVisitor for a class id and a source element.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface VisitorFactory {
    MetaVisitor createVisitor(ClassId className, SourceElement options);
}
