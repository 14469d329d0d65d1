package co.garrebex.base.ui.features.ai_editor;

import art.generate.GenerateResult;

/**
 * Continuation for generateArt that keeps a GenerateResult in L$0 between resumes.
 */
public final class ModelLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public GenerateResult L$0;
    public Object result;
    public int label;
    public final AIEditorViewModel this$0;

    public ModelLoadContinuation(AIEditorViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label lets generateArt tell a resume apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.generateArt(null, false, this);
    }
}
