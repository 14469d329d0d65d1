/*
 * Holds resume state for AIEditorViewModel.prepareInputImage, with L$0 keeping a File between
 * suspensions. invokeSuspend saves the result, sets label's sign bit and calls prepareInputImage
 * again with nulls and this continuation, so the call resumes rather than starts over.
 */
package co.garrebex.base.ui.features.ai_editor;

import java.io.File;

public final class FileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public File L$0;
    public Object result;
    public int label;
    public final AIEditorViewModel this$0;

    public FileContinuation(AIEditorViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.prepareInputImage(null, null, null, this);
    }
}
