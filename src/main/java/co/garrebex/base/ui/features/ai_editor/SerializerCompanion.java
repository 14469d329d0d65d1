/*
 * Hands out the single AIEditorArgSerializer instance on each call.
 */
package co.garrebex.base.ui.features.ai_editor;

public final class SerializerCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return AIEditorArgSerializer.INSTANCE;
    }
}
