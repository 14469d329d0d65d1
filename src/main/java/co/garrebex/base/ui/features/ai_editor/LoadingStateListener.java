/*
 * One Function1 class with three behaviours, chosen by variant, all acting on the owning
 * ImageExportController. Variants 0 and 1 drive the canvas reset, and variant 2 feeds the loading
 * flag.
 */
package co.garrebex.base.ui.features.ai_editor;

public final class LoadingStateListener implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final ImageExportController this$0;

    public LoadingStateListener(ImageExportController imageExportController, int i) {
        this.variant = i;
        this.this$0 = imageExportController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variant 0 resets no matter which Boolean arrives. getClass only forces the cast and
            // a null check, so a null or non-Boolean argument throws.
            case 0: {
                ((Boolean) obj).getClass();
                ResetCanvasAction resetCanvasAction = this.this$0.cleanupAction;
                // While cleanupAction is still null, before PrepareCanvasSuspendLambda sets one,
                // this branch does nothing.
                if (resetCanvasAction != null) {
                    resetCanvasAction.invoke();
                }
                return ne.C_2.a;
            }
            case 1: {
                boolean rendering = ((Boolean) obj).booleanValue();
                // Variant 1 resets only for true; false is ignored.
                if (rendering) {
                    ResetCanvasAction resetCanvasAction = this.this$0.cleanupAction;
                    if (resetCanvasAction != null) {
                        resetCanvasAction.invoke();
                    }
                }
                return ne.C_2.a;
            }
            // Variant 2, the one ImageExportController builds, copies the Boolean into
            // loadingState so observers of the flow see it.
            default: {
                Boolean value = (Boolean) obj;
                value.getClass();
                kotlinx.coroutines.flow.MutableStateFlow stateFlow = this.this$0.loadingState;
                stateFlow.getClass();
                // publishes the new loading state
                stateFlow.setValue(value);
                return ne.C_2.a;
            }
        }
    }
}
