/*
 * Read access to a member's parameters by index or name, along with its label, kind, annotations
 * and flags.
 */
package app.types;

import eb.u0_2;

import java.util.List;

public interface MemberInfo {
    boolean isVarargAt(int index);

    String label();

    int count();

    List annotationsAt(int index);

    u0_2 getKind();

    List getAnnotations();

    boolean isInline();

    MemberInfo parameterAt(int index);

    boolean hasDefault();

    String nameAt(int index);

    int indexOfName(String name);
}
