/*
 * A plain Function2 that Compose can invoke with a Composer and an Integer to draw
 * AIEditorScreenKt.EditingImagePreview once more from three captured values, painter first.
 */
package co.garrebex.base.ui.features.ai_editor;

import coil.compose.AsyncImagePainter;

/**
 * Calls EditingImagePreview again with the captured value, size and enabled flag.
 */
public final class ParamComposableLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AsyncImagePainter value;
    public final float size;
    public final boolean enabled;

    public ParamComposableLambda(AsyncImagePainter value, float size, boolean enabled, int changed) {
        this.value = value;
        this.size = size;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer throws ClassCastException here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The captured size goes through unchanged as the float second argument.
        AIEditorScreenKt.EditingImagePreview(this.value, size, this.enabled, composer, O0.b_2.z(1));
        return ne.C_2.a;
    }
}
