package co.garrebex.base.ui.features.ai_editor;

import com.google.android.gms.internal.measurement.D1_2;

/**
 * Variants 1 to 3 of ProcessingStateSuspendLambda, moved as they were (out of the build: their
 * DownloadAction takes an app.art.ui.StateLambda, which exists nowhere); variant 0 is built in
 * ProcessingStateSuspendLambda.
 * Suspend body whose behaviour is chosen by variant. Every copy made by create keeps the same
 * variant and target, so a restarted run does the same thing.
 */
public final class ProcessingStateSuspendLambdaUnbuilt extends te.i_2 implements Be.n_2 {
    public final int variant;
    public final AIEditorScreenKt target;

    public ProcessingStateSuspendLambdaUnbuilt(AIEditorScreenKt aIBrushAction, re.d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = aIBrushAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((ProcessingStateSuspendLambdaUnbuilt) create((Xf.F_2) obj, (re.d_2) obj2)).invokeSuspend(ne.C_2.a);
            case 1:
                return ((ProcessingStateSuspendLambdaUnbuilt) create((Xf.F_2) obj, (re.d_2) obj2)).invokeSuspend(ne.C_2.a);
            case 2:
                return ((ProcessingStateSuspendLambdaUnbuilt) create((Xf.F_2) obj, (re.d_2) obj2)).invokeSuspend(ne.C_2.a);
        }
        return ((ProcessingStateSuspendLambdaUnbuilt) create((Xf.F_2) obj, (re.d_2) obj2)).invokeSuspend(ne.C_2.a);
    }

    @Override
    public final re.d_2 create(Object obj, re.d_2 continuation) {
        switch (this.variant) {
            case 0:
                return new ProcessingStateSuspendLambdaUnbuilt(this.target, continuation, 0);
            case 1:
                return new ProcessingStateSuspendLambdaUnbuilt(this.target, continuation, 1);
            case 2:
                return new ProcessingStateSuspendLambdaUnbuilt(this.target, continuation, 2);
        }
        // Any variant outside 0 to 2 is rebuilt as 3, which invokeSuspend sends to its default
        // branch, so such values also report false.
        return new ProcessingStateSuspendLambdaUnbuilt(this.target, continuation, 3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Variant 0 treats target as an AIBrushAction and reports true. Every other variant treats
        // it as a DownloadAction and reports false, so target must match the variant or the cast
        // throws ClassCastException.
        switch (this.variant) {
            case 1:
                D1_2.t(obj);
                ((DownloadAction) this.target).onDone.invoke(Boolean.FALSE);
                return ne.C_2.a;
            case 2:
                D1_2.t(obj);
                ((DownloadAction) this.target).onDone.invoke(Boolean.FALSE);
                return ne.C_2.a;
            default:
                D1_2.t(obj);
                ((DownloadAction) this.target).onDone.invoke(Boolean.FALSE);
                return ne.C_2.a;
        }
    }
}
