package co.garrebex.base.ui.features.ai_editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.File;

/**
 * Pointer input for the drawing canvas. Each pointer scope starts a new BitmapExportCoroutine that
 * shares the same bitmap, paint, canvas, position states and output file.
 */
public final class CanvasPointerInputHandler implements PointerInputEventHandler {
    public final ImageExportController controller;
    public final Bitmap bitmap;
    public final Paint paint;
    public final O0.a0_2 pressX;
    public final O0.a0_2 pressY;
    public final Canvas canvas;
    public final O0.a0_2 dragX;
    public final O0.a0_2 dragY;
    public final File outputFile;

    public CanvasPointerInputHandler(
            ImageExportController controller,
            Bitmap bitmap,
            Paint paint,
            O0.a0_2 pressX,
            O0.a0_2 pressY,
            Canvas canvas,
            O0.a0_2 dragX,
            O0.a0_2 dragY,
            File outputFile) {
        this.controller = controller;
        this.bitmap = bitmap;
        this.paint = paint;
        this.pressX = pressX;
        this.pressY = pressY;
        this.canvas = canvas;
        this.dragX = dragX;
        this.dragY = dragY;
        this.outputFile = outputFile;
    }

    @Override
    public final Object invoke(t1.u_2 pointer, re.d_2 loadingController3) {
        Object obj;
        obj =
                p0.q0_2.d(
                        pointer,
                        new BitmapExportCoroutine(
                                controller,
                                this.bitmap,
                                this.paint,
                                this.pressX,
                                this.pressY,
                                this.canvas,
                                this.dragX,
                                this.dragY,
                                this.outputFile,
                                null),
                        loadingController3);
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other result is
        // reported as Unit.
        return obj == se.a_2.COROUTINE_SUSPENDED ? obj : ne.C_2.a;
    }
}
