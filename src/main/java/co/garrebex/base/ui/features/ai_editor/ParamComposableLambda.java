package co.garrebex.base.ui.features.ai_editor;

import image.ImageRequestState;

/**
 * Calls EditableImage again with the captured value, size and enabled flag.
 */
public final class ParamComposableLambda implements Be.n_2 {
    public final ImageRequestState value;
    public final float size;
    public final boolean enabled;

    public ParamComposableLambda(ImageRequestState value, float size, boolean enabled, int changed) {
        this.value = value;
        this.size = size;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        O0.o_2 composer = (O0.o_2) composerObject;
        ((Integer) changedObject).intValue();
        // Always passes 1 as the changed value, whatever the constructor was given.
        AIEditorScreenKt.EditableImage(this.value, size, this.enabled, composer, O0.b_2.z(1));
        return ne.C_2.a;
    }
}
