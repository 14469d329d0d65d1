package co.garrebex.base.ui.features.ai_editor;

import java.io.File;

public final class SaveImageAction implements Be.n_2 {
    public final File $outputFile;
    public final w6.k_2 $savedBitmap;
    public final a1.p_2 $canvasHolder;
    public final float $density;
    public final int $saveTrigger;
    public final float $strokeWidth;
    public final ImageExportController $loadingController;

    /**
     * canvasSize is kept as $saveTrigger and passed as the fifth argument of ImagePreview. trigger
     * is not stored.
     */
    public SaveImageAction(File outputFile, w6.k_2 image, a1.p_2 canvasHolder, float screenDensity, int canvasSize, float activeStrokeWidth, ImageExportController loadingController, int trigger) {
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

        // Recomposes ImagePreview with the captured arguments and the composer passed in.
        AIEditorScreenKt.ImagePreview(
                this.$outputFile,
                this.$savedBitmap,
                this.$canvasHolder,
                this.$density,
                this.$saveTrigger,
                this.$strokeWidth,
                this.$loadingController,
                (O0.o_2) composer,
                O0.b_2.z(1));

        return ne.C_2.a;
    }
}
