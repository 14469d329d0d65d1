/*
 * An abstract kind that passes its signature straight to u0_2.
 */
package app.types;

import eb.u0_2;

public abstract class ScalarKind extends u0_2 {
    public ScalarKind(int signature) {
        super(signature);
    }
}
