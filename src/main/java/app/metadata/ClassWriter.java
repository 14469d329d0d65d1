package app.metadata;

import rf.b_2;
import rf.f_2;

/**
 * Emits class metadata. openClass yields a MetaVisitor for that class.
 */
public interface ClassWriter {
    MetaVisitor openClass(b_2 className);

    void visitPackage(wf.f_2 type);

    void close();

    void visitNested(b_2 className, f_2 member);

    void visitValue(Object value);
}
