package app.metadata;

import rf.b_2;
import We.a_2;

/**
 * Creates a MetaVisitor for one class with the given options.
 */
public interface VisitorFactory {
    MetaVisitor createVisitor(b_2 className, a_2 options);
}
