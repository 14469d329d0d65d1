/*
 * Makes a deferred call into AIEditorViewModel with a captured AIEditorAction, where tag chooses
 * the handler. Tag 0 calls handleUpscale, tag 1 calls handleRestore and the default branch calls
 * tintToWhite, and each of these calls returns Unit.
 */
package co.garrebex.base.ui.features.ai_editor;

public final class ViewModelActionAdapter implements kotlin.jvm.functions.Function0<Object> {
    public final int tag;
    public final AIEditorAction screen;
    public final AIEditorViewModel viewModel;

    public ViewModelActionAdapter(AIEditorViewModel viewModel, AIEditorAction screen) {
        // Tag 3 has no case of its own, so this constructor always leads to tintToWhite.
        this.tag = 3;
        this.screen = screen;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int tag = this.tag;
        kotlin.Unit unit = ne.C_2.a;
        AIEditorViewModel aIEditorViewModel = this.viewModel;
        AIEditorAction aIEditorScreenKt = this.screen;
        switch (tag) {
            case 0:
                aIEditorViewModel.handleUpscale(aIEditorScreenKt);
                return unit;
            case 1:
                aIEditorViewModel.handleRestore(aIEditorScreenKt);
                return unit;
            case 2:
                // Tag 2 (the expand step, ContinuationBody kind 8) is in ViewModelActionAdapterUnbuilt,
                // out of the build.
                throw new IllegalStateException("ViewModelActionAdapter tag 2 is not in the build");
            default:
                aIEditorViewModel.tintToWhite(aIEditorScreenKt);
                return unit;
        }
    }

    /**
     * Lets callers pick the handler by tag; for example, tag 1 makes invoke call handleRestore.
     */
    public ViewModelActionAdapter(AIEditorViewModel aIEditorViewModel, AIEditorAction aIEditorScreenKt, int tag) {
        this.tag = tag;
        this.viewModel = aIEditorViewModel;
        this.screen = aIEditorScreenKt;
    }
}
