/*
 * Resets the editor after a result. It deletes the output file, wipes the canvas, raises two
 * counters, points the controller's bitmap provider at the result bitmap, and reports loading as
 * false, in that order.
 */
package co.garrebex.base.ui.features.ai_editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import java.io.File;

public final class ResetCanvasAction implements kotlin.jvm.functions.Function0 {
    public final Bitmap resultBitmap;
    public final ImageExportController controller;
    public final androidx.compose.runtime.MutableState progressCounter;
    public final androidx.compose.runtime.MutableState completionCounter;
    public final Canvas canvas;
    public final File outputFile;

    public ResetCanvasAction(
            File outputFile,
            Canvas canvas,
            ImageExportController controller,
            androidx.compose.runtime.MutableState progressCounter,
            androidx.compose.runtime.MutableState completionCounter,
            Bitmap resultBitmap) {
        this.outputFile = outputFile;
        this.canvas = canvas;
        this.controller = controller;
        this.progressCounter = progressCounter;
        this.completionCounter = completionCounter;
        this.resultBitmap = resultBitmap;
    }

    @Override
    public final Object invoke() {
        // The result of delete is ignored, so an output file that is already gone does not stop
        // the reset.
        this.outputFile.delete();

        // CLEAR mode with color 0 makes every pixel of the canvas's bitmap fully transparent,
        // rather than blending over it.
        this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // Each counter rises by one per reset; for example, 3 becomes 4 and is stored back into
        // the same state.
        int nextProgress = ((Number) this.progressCounter.getValue()).intValue() + 1;

        this.progressCounter.setValue(nextProgress);
        int nextCompletion = ((Number) this.completionCounter.getValue()).intValue() + 1;
        this.completionCounter.setValue(nextCompletion);

        // Variant 1 of BitmapCopyProvider, so later exportBitmap calls each get a fresh copy of
        // resultBitmap.
        this.controller.bitmapProvider = new BitmapCopyProvider(this.resultBitmap, 1);

        LoadingStateListener finishCallback = this.controller.loadingListener;
        // Loading is reported false only at the end, after every reset step above has run.
        finishCallback.invoke(Boolean.FALSE);

        return ne.C_2.a;
    }
}
