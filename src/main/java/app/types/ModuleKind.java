/*
 * Four ClassifierKind constants, all built with signature 12, so they differ only by reference.
 */
package app.types;

public final class ModuleKind extends ClassifierKind {
    public static final ModuleKind SIMPLE = new ModuleKind(12);
    public static final ModuleKind PARAM = new ModuleKind(12);
    public static final ModuleKind TYPE_ARG = new ModuleKind(12);
    public static final ModuleKind RETURN = new ModuleKind(12);

    public ModuleKind(int signature) {
        super(signature);
    }
}
