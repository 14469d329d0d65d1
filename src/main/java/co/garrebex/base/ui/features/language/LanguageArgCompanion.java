package co.garrebex.base.ui.features.language;

public final class LanguageArgCompanion {
    /**
     * Always returns the one LanguageArgSerializer instance.
     */
    public final ig.b_2 serializer() {
        return LanguageArgSerializer.INSTANCE;
    }
}
