package co.garrebex.base.ui.features.ai_editor;

import java.io.File;

public final class SaveImageAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File $outputFile;
    public final coil.compose.AsyncImagePainter $savedBitmap;
    public final androidx.compose.ui.Modifier $canvasHolder;
    public final float $density;
    public final int $saveTrigger;
    public final float $strokeWidth;
    public final MaskController $loadingController;

    /**
     * canvasSize is kept as $saveTrigger and passed as the fifth argument of EditableImage. trigger
     * is not stored.
     */
    public SaveImageAction(File outputFile, coil.compose.AsyncImagePainter image, androidx.compose.ui.Modifier canvasHolder, float screenDensity, int canvasSize, float activeStrokeWidth, MaskController loadingController, int trigger) {
        this.$outputFile = outputFile;
        this.$savedBitmap = image;
        this.$canvasHolder = canvasHolder;
        this.$density = screenDensity;
        this.$saveTrigger = canvasSize;
        this.$strokeWidth = activeStrokeWidth;
        this.$loadingController = loadingController;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();

        // Recomposes EditableImage with the captured arguments and the composer passed in.
        AIEditorScreenKt.EditableImage(
                this.$outputFile,
                this.$savedBitmap,
                this.$canvasHolder,
                this.$density,
                this.$saveTrigger,
                this.$strokeWidth,
                this.$loadingController,
                (androidx.compose.runtime.Composer) composer,
                O0.b_2.z(1),
                // Every argument is given, so none of EditableImage's defaults applies.
                0);

        return ne.C_2.a;
    }
}
