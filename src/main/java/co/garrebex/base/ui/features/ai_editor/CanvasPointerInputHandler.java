/*
 * Connects Compose pointer input on the drawing canvas to the export routine. The handler is built
 * once with the controller, drawing objects, position states and output file. Compose then calls
 * invoke with a pointer scope, and awaitEachGesture handles one gesture at a time until that scope
 * is cancelled. No per-gesture copy is made, so what one gesture writes to the canvas, bitmap or
 * states is still there for the next.
 */
package co.garrebex.base.ui.features.ai_editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.io.File;

import kotlin.coroutines.Continuation;

/**
 * Pointer input for the drawing canvas. Each gesture runs exportBitmapCoroutine, and every run
 * shares the same bitmap, paint, canvas, position states and output file.
 */
public final class CanvasPointerInputHandler implements PointerInputEventHandler {
    public final ImageExportController controller;
    public final Bitmap bitmap;
    public final Paint paint;
    /**
     * pressX/pressY and dragX/dragY are passed through untouched, so exportBitmapCoroutine alone
     * decides when they are read or written.
     */
    public final MutableState pressX;
    public final MutableState pressY;
    public final Canvas canvas;
    public final MutableState dragX;
    public final MutableState dragY;
    /**
     * The same File is handed to every gesture, so each export goes to this one path.
     */
    public final File outputFile;

    public CanvasPointerInputHandler(
            ImageExportController controller,
            Bitmap bitmap,
            Paint paint,
            MutableState pressX,
            MutableState pressY,
            Canvas canvas,
            MutableState dragX,
            MutableState dragY,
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
    public final Object invoke(PointerInputScope pointer, Continuation loadingController3) {
        Object obj;
        // awaitEachGesture suspends while it waits for pointer events, so this call usually comes
        // back with the suspension marker and not a finished result.
        obj =
                androidx.compose.foundation.gestures.ForEachGestureKt.awaitEachGesture(
                        pointer,
                        (gesture, gestureContinuation) -> BitmapExportCoroutineKt.exportBitmapCoroutine(
                                gesture,
                                controller,
                                this.bitmap,
                                this.paint,
                                this.pressX,
                                this.pressY,
                                this.canvas,
                                this.dragX,
                                this.dragY,
                                this.outputFile,
                                gestureContinuation),
                        loadingController3);
        // The suspension marker is passed back unchanged so the coroutine machinery can resume
        // this call later. Any other result means the gesture loop has ended, and it is replaced
        // with ne.C_2.a, the value every invoke in these files returns once done.
        return obj == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : ne.C_2.a;
    }
}
