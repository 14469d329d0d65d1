/*
 * Holds the editor's export hooks and its loading flag. bitmapProvider supplies snapshots,
 * cleanupAction resets the canvas, and loadingListener writes into loadingState.
 */
package co.garrebex.base.ui.features.ai_editor;

import android.graphics.Bitmap;

public final class ImageExportController {
    public ResetCanvasAction cleanupAction;
    /**
     * Both hooks start null and are set from outside: ResetCanvasAction installs a
     * BitmapCopyProvider, and PrepareCanvasSuspendLambda installs the cleanup action.
     */
    public kotlin.jvm.functions.Function0 bitmapProvider;

    /**
     * This field is initialized before the constructor assigns loadingState, so calling it during
     * construction would find that field still null.
     */
    public final LoadingStateListener loadingListener = new LoadingStateListener(this, 2);
    public final kotlinx.coroutines.flow.MutableStateFlow loadingState;
    public final kotlinx.coroutines.flow.MutableStateFlow loadingFlow;

    public final Bitmap exportBitmap() {
        Bitmap bitmap;
        kotlin.jvm.functions.Function0 bitmapProviderFunction0 = this.bitmapProvider;
        Bitmap bitmapSnapshot = bitmapProviderFunction0 != null ? (Bitmap) bitmapProviderFunction0.invoke() : null;
        Eg.a_2.a.n("ABCD");
        if (bitmapSnapshot != null) {
            AIEditorScreenKt.isTransparent(bitmapSnapshot);
        }
        A.d_2.d();

        bitmap = bitmapSnapshot;
        // Returns null in three cases: no provider is set, the provider yields null, or
        // isTransparent reports true for the snapshot. Otherwise the snapshot is returned.
        if (bitmap == null) return null;
        if (AIEditorScreenKt.isTransparent(bitmap)) return null;

        return bitmap;
    }

    public ImageExportController() {
        kotlinx.coroutines.flow.MutableStateFlow stateFlowMutableStateFlowStateOf = ag.U_2.c(Boolean.FALSE);
        this.loadingState = stateFlowMutableStateFlowStateOf;
        // Both fields point to one flow that starts at false, so a value written through either is
        // seen through both.
        this.loadingFlow = stateFlowMutableStateFlowStateOf;
    }
}
