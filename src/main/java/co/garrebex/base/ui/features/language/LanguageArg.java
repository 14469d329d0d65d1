/*
 * Serializable navigation argument for the language screen, carrying one flag, fromSetting. The
 * static serializer() and the Companion both return the same LanguageArgSerializer.INSTANCE.
 */
package co.garrebex.base.ui.features.language;

@kotlinx.serialization.Serializable
public final class LanguageArg {

    public static final LanguageArgCompanion Companion = new LanguageArgCompanion();
    public final boolean fromSetting;

    // Bit 0 of seen tells whether fromSetting was present; otherwise it defaults to false.
    public LanguageArg(int seen, boolean fromSetting) {
        // For example, seen 2 with fromSetting true yields false because 2 & 1 is 0, while seen 3
        // with true keeps true.
        if ((seen & 1) == 0) {
            this.fromSetting = false;
        } else {
            this.fromSetting = fromSetting;
        }
    }

    public LanguageArg(boolean fromSetting) {
        this.fromSetting = fromSetting;
    }

    /** The serializer, reachable from Kotlin as `LanguageArg.serializer()`. */
    public static kotlinx.serialization.KSerializer<LanguageArg> serializer() {
        return LanguageArgSerializer.INSTANCE;
    }

    public final String toString() {
        return "LanguageArg(fromSetting=" + this.fromSetting + ")";
    }

    public final int hashCode() {
        return Boolean.hashCode(this.fromSetting);
    }

    /**
     * Equality and hashCode both depend only on fromSetting, so any two args with the same flag
     * are interchangeable.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageArg)) {
            return false;
        }
        return this.fromSetting == ((LanguageArg) other).fromSetting;
    }
}
