package co.garrebex.base.ui.features.ai_editor;

public final class ViewModelEventAction implements Be.a_2 {
    public final AIEditorViewModel viewModel;
    public final int variant;

    public ViewModelEventAction(AIEditorViewModel aiEditorViewModel, int i) {
        this.variant = i;
        this.viewModel = aiEditorViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends ShowDialogAction. Any other value sends DismissDialogAction.
        switch (this.variant) {
            case 0:
                this.viewModel.onAction(ShowDialogAction.INSTANCE);
                break;
            default:
                this.viewModel.onAction(DismissDialogAction.INSTANCE);
                break;
        }
        return ne.C_2.a;
    }
}
