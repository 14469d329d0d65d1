package co.garrebex.base.ui.features.ai_editor;

public final class ViewModelEventAction implements kotlin.jvm.functions.Function0 {
    public final AIEditorViewModel viewModel;
    public final int variant;

    public ViewModelEventAction(AIEditorViewModel aiEditorViewModel, int i) {
        this.variant = i;
        this.viewModel = aiEditorViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends Undo, any other value Redo (the only object actions the view model takes;
        // AIEditorScreenContent's undo and redo callbacks are this class with 0 and 1).
        switch (this.variant) {
            case 0:
                this.viewModel.onAction(Undo.INSTANCE);
                break;
            default:
                this.viewModel.onAction(Redo.INSTANCE);
                break;
        }
        return ne.C_2.a;
    }
}
