/*
 * Returns the single LanguageArgSerializer.INSTANCE, the same object that LanguageArg.serializer()
 * gives.
 */
package co.garrebex.base.ui.features.language;

public final class LanguageArgCompanion {
    public final kotlinx.serialization.KSerializer<LanguageArg> serializer() {
        return LanguageArgSerializer.INSTANCE;
    }
}
