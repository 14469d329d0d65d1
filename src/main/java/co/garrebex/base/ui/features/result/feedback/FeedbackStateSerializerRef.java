package co.garrebex.base.ui.features.result.feedback;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer.
 */
public final class FeedbackStateSerializerRef {
    /**
     * Each call reads ArtFeedback's generated serializer; no serializer is constructed here.
     */
    public final KSerializer serializer() {
        return ArtFeedback.Companion.serializer();
    }
}
