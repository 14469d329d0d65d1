package co.garrebex.base.ui.features.result.feedback;

import app.validation.KSerializer;

public final class FeedbackStateLazySerializer {
    public final KSerializer serializer() {
        // Both casts throw ClassCastException if lazy or its value has another type.
        return (KSerializer) ((ne.i_2) FeedbackReasonList.lazy).getValue();
    }
}
