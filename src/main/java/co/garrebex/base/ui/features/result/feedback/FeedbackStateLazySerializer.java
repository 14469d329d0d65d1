package co.garrebex.base.ui.features.result.feedback;

import kotlinx.serialization.KSerializer;

public final class FeedbackStateLazySerializer {
    public final KSerializer serializer() {
        // The enum companion's serializer() reads the same cached lazy serializer.
        return FeedbackReasonList.Companion.serializer();
    }
}
