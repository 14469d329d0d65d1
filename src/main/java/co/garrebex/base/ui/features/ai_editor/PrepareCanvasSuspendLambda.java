/*
 * A coroutine body that arms the export controller. It installs a ResetCanvasAction built from the
 * temp file, result canvas, two signal states and preview bitmap, then reports loading as false.
 * invoke makes a fresh copy through create and runs invokeSuspend once, with no suspension point
 * in between.
 */
package co.garrebex.base.ui.features.ai_editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.gms.internal.measurement.D1_2;

import java.io.File;

public final class PrepareCanvasSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ImageExportController $loadingController;
    public final File $tempFile;
    public final Canvas $resultCanvas;
    /**
     * These are the two counters ResetCanvasAction raises by one on each reset.
     */
    public final androidx.compose.runtime.MutableState $prepSignal$delegate;
    public final androidx.compose.runtime.MutableState $renderSignal$delegate;
    public final Bitmap $resultPreviewBitmap;

    public PrepareCanvasSuspendLambda(ImageExportController loadingController, File file, Canvas resultCanvas, androidx.compose.runtime.MutableState prepSignal, androidx.compose.runtime.MutableState renderSignal, Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$loadingController = loadingController;
        this.$tempFile = file;
        this.$resultCanvas = resultCanvas;
        this.$prepSignal$delegate = prepSignal;
        this.$renderSignal$delegate = renderSignal;
        this.$resultPreviewBitmap = bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        androidx.compose.runtime.MutableState mutableState = this.$renderSignal$delegate;
        Bitmap bitmap = this.$resultPreviewBitmap;
        // Every captured value is copied into a new instance, so each launch runs its own state
        // machine.
        return new PrepareCanvasSuspendLambda(this.$loadingController, this.$tempFile, this.$resultCanvas, this.$prepSignal$delegate, mutableState, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrepareCanvasSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ne.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // rethrows the failure of the previous step, if any
        D1_2.t(obj);
        // A new ResetCanvasAction replaces any earlier one, so later resets use this run's file,
        // canvas and bitmap.
        this.$loadingController.cleanupAction = new ResetCanvasAction(this.$tempFile, this.$resultCanvas, this.$loadingController, this.$prepSignal$delegate, this.$renderSignal$delegate, this.$resultPreviewBitmap);
        // cleanupAction is in place before false is reported, so anything that reacts to the false
        // value already finds the reset action. Because loadingListener is variant 2, this writes
        // false into loadingState.
        this.$loadingController.loadingListener.invoke(Boolean.FALSE);
        return ne.C_2.a;
    }
}
