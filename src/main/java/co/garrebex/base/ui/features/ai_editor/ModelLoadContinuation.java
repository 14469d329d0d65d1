package co.garrebex.base.ui.features.ai_editor;

import art.generate.GenerateResult;

/**
 * Continuation for generate that keeps a GenerateResult in L$0 between resumes.
 */
public final class ModelLoadContinuation extends te.c_2 {
    public GenerateResult L$0;
    public Object result;
    public int label;
    public final AIEditorViewModel this$0;

    public ModelLoadContinuation(AIEditorViewModel viewModel, te.c_2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label lets generate tell a resume apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return AIEditorViewModel.generate(this.this$0, null, this);
    }
}
