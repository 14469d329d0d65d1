package app.metadata;

import rf.b_2;
import rf.f_2;

/**
 * Receives metadata events. startClass hands back a visitor for nested content.
 */
public interface MetaVisitor {
    void finish();

    MetaVisitor startClass(b_2 className, f_2 member);

    void addAnnotation(f_2 member, wf.f_2 annotType);

    void addParameter(f_2 className, b_2 member, f_2 parmName);

    ClassWriter lookupType(f_2 className);

    void setValue(f_2 member, Object value);
}
