package co.garrebex.base.ui.features.ai_editor;

import android.util.Size;

import androidx.lifecycle.ViewModelKt;

import app.feature.suspend.ContinuationBody;

/**
 * Runs one view model action chosen by tag. Tag 2 of ViewModelActionAdapter, moved as it was (out
 * of the build: ContinuationBody's kind 8 works on another version of the view model, over
 * history items with an EditType and an ExpandRequest, which exist nowhere); tags 0, 1 and 3 are
 * built in ViewModelActionAdapter.
 */
public final class ViewModelActionAdapterUnbuilt implements Be.a_2 {
    public final int tag;
    public final AIEditorScreenKt screen;
    public final AIEditorViewModel viewModel;

    /**
     * This constructor fixes tag at 3, so invoke always reaches the default branch and calls
     * tintToWhite.
     */
    public ViewModelActionAdapterUnbuilt(AIEditorViewModel viewModel, AIEditorScreenKt screen) {
        this.tag = 3;
        this.screen = screen;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int tag = this.tag;
        ne.C_2 unit = ne.C_2.a;
        AIEditorViewModel aIEditorViewModel = this.viewModel;
        AIEditorScreenKt aIEditorScreenKt = this.screen;
        // Tag 0 calls handleUpscale and tag 1 calls handleRestore. Any tag other than 0, 1 or 2
        // goes to tintToWhite.
        switch (tag) {
            default:
                {
                    Size imageSize = AIEditorViewModel.IMAGE_SIZE;
                    // Started on the view model's scope, so the work is cancelled when the view
                    // model is cleared.
                    Xf.H_2.B(ViewModelKt.getViewModelScope(aIEditorViewModel), null, new ContinuationBody(aIEditorViewModel, aIEditorScreenKt, null, 8), 3);
                    return unit;
                }
        }
    }

    public ViewModelActionAdapterUnbuilt(AIEditorViewModel aIEditorViewModel, AIEditorScreenKt aIEditorScreenKt, int tag) {
        this.tag = tag;
        this.viewModel = aIEditorViewModel;
        this.screen = aIEditorScreenKt;
    }
}
