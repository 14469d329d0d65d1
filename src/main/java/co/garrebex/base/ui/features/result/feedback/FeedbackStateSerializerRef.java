package co.garrebex.base.ui.features.result.feedback;

import app.validation.KSerializer;

/**
 * Gives access to the generated serializer.
 */
public final class FeedbackStateSerializerRef {
    /**
     * Each call reads ArtFeedbackSerializer.INSTANCE; no serializer is constructed here.
     */
    public final KSerializer serializer() {
        return ArtFeedbackSerializer.INSTANCE;
    }
}
