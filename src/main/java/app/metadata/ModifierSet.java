/*
 * An immutable set of five permission flags plus links to other sets. Its one constructor takes an
 * int mask that swaps chosen arguments for fixed defaults, and DEFAULT is built on top of a nested
 * all-defaults instance.
 */
package app.metadata;

public final class ModifierSet {
    /**
     * The inner mask 1023 sets every bit, giving read and write true, the rest false, no links,
     * locked, and not inherited. The outer mask 988 (0x3DC) leaves bits 1, 2 and 0x20 clear, so
     * read and write stay false and the inner set becomes parent, fallback and overrides.
     */
    public static final ModifierSet DEFAULT = new ModifierSet(false, false, false, false, false, new ModifierSet(false, false, false, false, false, null, false, null, null, 1023), false, null, null, 988);
    public final boolean allowRead;
    public final boolean allowWrite;
    public final boolean allowExec;
    public final boolean allowDelete;
    public final boolean allowAdmin;

    public final ModifierSet parent;
    public final boolean locked;
    public final ModifierSet fallback;
    public final ModifierSet overrides;
    public final boolean inherited;

    // Each bit set in mask replaces the matching argument with its default value
    public ModifierSet(boolean allowRead, boolean allowWrite, boolean allowExec, boolean allowDelete, boolean allowAdmin, ModifierSet parent, boolean locked, ModifierSet fallback, ModifierSet overrides, int mask) {
        if ((mask & 1) != 0) {
            allowRead = true;
        }
        if ((mask & 2) != 0) {
            allowWrite = true;
        }
        if ((mask & 4) != 0) {
            allowExec = false;
        }
        if ((mask & 8) != 0) {
            allowDelete = false;
        }
        if ((mask & 0x10) != 0) {
            allowAdmin = false;
        }
        if ((mask & 0x20) != 0) {
            parent = null;
        }
        boolean lockedValue = (mask & 0x40) != 0 ? true : locked;
        // These copy parent after any 0x20 reset, so a mask holding both 0x20 and 0x80 leaves
        // fallback null.
        ModifierSet fallbackValue = (mask & 0x80) != 0 ? parent : fallback;
        ModifierSet overridesValue = (mask & 0x100) != 0 ? parent : overrides;
        // No argument feeds inherited: it is true unless bit 0x200 is set.
        boolean inheritedValue = (mask & 0x200) == 0;
        this.allowRead = allowRead;
        this.allowWrite = allowWrite;
        this.allowExec = allowExec;
        this.allowDelete = allowDelete;
        this.allowAdmin = allowAdmin;
        this.parent = parent;
        this.locked = lockedValue;
        this.fallback = fallbackValue;
        this.overrides = overridesValue;
        this.inherited = inheritedValue;
    }
}
