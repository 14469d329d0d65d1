package co.garrebex.base.ui.features.ai_editor;

import android.content.Context;
import android.graphics.Bitmap;

import app.art.ui.NavigationAction;

/**
 * Kind 0 of AiEditorSubmitAction, moved as it was (out of the build: its ExpandAction has other
 * fields than the built one, five against seven); kind 1 is built in AiEditorSubmitAction.
 * The constructor fixes kind: 0 when built with a state holder, 1 when built with an
 * ImageExportController. invoke casts state according to kind, so the two must stay paired.
 */
public final class AiEditorSubmitActionUnbuilt implements Be.a_2 {
    public final int kind;
    public final AIEditorViewModel viewModel;
    public final boolean isPremium;
    public final Context context;
    public final Object state;
    public final q4.x_2 navController;

    public AiEditorSubmitActionUnbuilt(AIEditorViewModel viewModel, boolean isPremium, Context context, O0.a0_2 state, q4.x_2 navController) {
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
            case 0: {
                // The held pair's a and b must be Numbers. For example, a pair of 1024 and 768
                // gives width 1024 and height 768.
                O0.a0_2 targetSizeState = (O0.a0_2) this.state;
                ne.l targetSize = (ne.l) targetSizeState.getValue();
                int width = ((Number) targetSize.a).intValue();
                int height = ((Number) targetSize.b).intValue();
                q4.x_2 navController = this.navController;
                NavigationAction navAction = new NavigationAction(navController, 16);

                boolean premium = this.isPremium;
                Context context = this.context;

                ExpandAction expandAction = new ExpandAction(premium, width, height, context, navAction);
                viewModel.onAction(expandAction);
                return ne.C_2.a;
            }
            default:
                throw new IllegalStateException("AiEditorSubmitAction kind " + this.kind + " is built");
        }
    }

    public AiEditorSubmitActionUnbuilt(ImageExportController imageExportController, AIEditorViewModel viewModel, boolean isPremium, Context context, q4.x_2 navController) {
        this.kind = 1;
        this.state = imageExportController;
        this.viewModel = viewModel;
        this.isPremium = isPremium;
        this.context = context;
        this.navController = navController;
    }
}
