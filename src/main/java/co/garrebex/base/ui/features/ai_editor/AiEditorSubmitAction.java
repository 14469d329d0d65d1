/*
 * Starts an AI brush request from the editor. It exports the current image and, if one is
 * produced, hands the view model an action carrying it. That action also carries the premium flag,
 * the context, a follow-up navigation callback and a loading listener. The constructor used sets
 * kind, and only kind 1, from the ImageExportController constructor, runs this path.
 */
package co.garrebex.base.ui.features.ai_editor;

import android.content.Context;
import android.graphics.Bitmap;

import app.art.ui.NavigationAction;

public final class AiEditorSubmitAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final AIEditorViewModel viewModel;
    public final boolean isPremium;
    public final Context context;
    /**
     * Typed as Object because the kind-0 constructor stores a MutableState here and the kind-1
     * constructor stores an ImageExportController. invoke casts it to the latter.
     */
    public final Object state;
    public final androidx.navigation.NavController navController;

    public AiEditorSubmitAction(AIEditorViewModel viewModel, boolean isPremium, Context context, androidx.compose.runtime.MutableState state, androidx.navigation.NavController navController) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.isPremium = isPremium;
        this.context = context;
        this.state = state;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 (the expand request) is in AiEditorSubmitActionUnbuilt, out of the build.
                throw new IllegalStateException("AiEditorSubmitAction kind 0 is not in the build");
            default: {
                ImageExportController imageExportController = (ImageExportController) this.state;
                Bitmap baseImage = imageExportController.exportBitmap();
                // A null export ends the call quietly: no action is sent and nothing navigates.
                if (baseImage != null) {
                    androidx.navigation.NavController navController = this.navController;
                    // The navigation callback and loading listener are built only once a bitmap
                    // exists. Both are passed into the brush action rather than run here, so when
                    // they fire depends on the view model's handling of onAction.
                    NavigationAction navAction = new NavigationAction(navController, 13);
                    LoadingStateListener loadingStateListener = new LoadingStateListener(imageExportController, 1);

                    boolean premium = this.isPremium;
                    Context context = this.context;

                    AIBrushAction brushAction = new AIBrushAction(premium, "", baseImage, context, (kotlin.jvm.functions.Function0) navAction, loadingStateListener);
                    viewModel.onAction(brushAction);
                }
                return ne.C_2.a;
            }
        }
    }

    public AiEditorSubmitAction(ImageExportController imageExportController, AIEditorViewModel viewModel, boolean isPremium, Context context, androidx.navigation.NavController navController) {
        this.kind = 1;
        this.state = imageExportController;
        this.viewModel = viewModel;
        this.isPremium = isPremium;
        this.context = context;
        this.navController = navController;
    }
}
