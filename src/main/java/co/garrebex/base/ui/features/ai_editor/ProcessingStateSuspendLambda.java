/*
 * A coroutine body keyed by variant. Variant 0 tells an AIBrushAction's onDone callback that the
 * work finished, by passing true; the other variants stop with IllegalStateException. invoke makes
 * a fresh copy through create and runs invokeSuspend once, so no step suspends.
 */
package co.garrebex.base.ui.features.ai_editor;

import com.google.android.gms.internal.measurement.D1_2;

public final class ProcessingStateSuspendLambda extends te.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    /**
     * In variant 0 this is cast to AIBrushAction, so any other AIEditorAction there throws
     * ClassCastException.
     */
    public final AIEditorAction target;

    public ProcessingStateSuspendLambda(AIEditorAction aIBrushAction, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = aIBrushAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every variant takes the same path: make a copy with create, then run it with ne.C_2.a as
        // the prior result.
        switch (this.variant) {
            case 0:
                return ((ProcessingStateSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ne.C_2.a);
            case 1:
                return ((ProcessingStateSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ne.C_2.a);
            case 2:
                return ((ProcessingStateSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ne.C_2.a);
        }
        return ((ProcessingStateSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ne.C_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Variants 0 to 2 are kept as they are, and any other value, negative ones included,
        // becomes 3.
        switch (this.variant) {
            case 0:
                return new ProcessingStateSuspendLambda(this.target, continuation, 0);
            case 1:
                return new ProcessingStateSuspendLambda(this.target, continuation, 1);
            case 2:
                return new ProcessingStateSuspendLambda(this.target, continuation, 2);
        }
        return new ProcessingStateSuspendLambda(this.target, continuation, 3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // rethrows the failure of the previous step, if any
                D1_2.t(obj);
                ((AIBrushAction) this.target).getOnDone().invoke(Boolean.TRUE);
                // Returns once the callback has run; no other state is touched.
                return ne.C_2.a;
            default:
                // Variants 1 to 3 (a DownloadAction's onDone) are in ProcessingStateSuspendLambdaUnbuilt,
                // out of the build.
                throw new IllegalStateException("ProcessingStateSuspendLambda variant " + this.variant + " is not in the build");
        }
    }
}
