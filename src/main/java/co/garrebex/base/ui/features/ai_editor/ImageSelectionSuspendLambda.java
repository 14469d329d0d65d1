/*
 * A coroutine body that runs after an image selection. It tells the action's onDone whether a uri
 * arrived, and when one did, records it in the view model's state. invoke makes a fresh copy
 * through create and runs invokeSuspend once, with no suspension point. Both variants run the same
 * steps, so the variant number changes nothing in the result.
 */
package co.garrebex.base.ui.features.ai_editor;

import android.net.Uri;
import android.util.Size;

import com.google.android.gms.internal.measurement.D1_2;

import java.util.Collection;

public final class ImageSelectionSuspendLambda extends te.i_2 implements Be.n_2 {
    public final int variant;
    /**
     * The field is typed AIEditorScreenKt, but invokeSuspend casts it to DownloadAction, so any
     * other object fails there with ClassCastException.
     */
    public final AIEditorScreenKt target;
    public final Uri $uri;
    public final AIEditorViewModel viewModel;

    public ImageSelectionSuspendLambda(AIEditorScreenKt aIBrushAction, Uri uri, AIEditorViewModel aIEditorViewModel, re.d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = aIBrushAction;
        this.$uri = uri;
        this.viewModel = aIEditorViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Each call builds a new instance through create and runs it with ne.C_2.a as the
                // prior result. Variant 0 and every other variant take this same path.
                return ((ImageSelectionSuspendLambda) create((Xf.F_2) obj, (re.d_2) obj2)).invokeSuspend(ne.C_2.a);
        }
        return ((ImageSelectionSuspendLambda) create((Xf.F_2) obj, (re.d_2) obj2)).invokeSuspend(ne.C_2.a);
    }

    @Override
    public final re.d_2 create(Object obj, re.d_2 continuation) {
        // The target, uri and view model carry over. Variant 0 stays 0 and any other value becomes
        // 1, which behaves the same.
        switch (this.variant) {
            case 0:
                AIEditorViewModel aIEditorViewModel = this.viewModel;
                return new ImageSelectionSuspendLambda(this.target, this.$uri, aIEditorViewModel, continuation, 0);
        }
        AIEditorViewModel aIEditorViewModel2 = this.viewModel;
        return new ImageSelectionSuspendLambda(this.target, this.$uri, aIEditorViewModel2, continuation, 1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ag.f0_2 stateFlow;
        int i = this.variant;
        ne.C_2 unit = ne.C_2.a;
        // This flag ends up true exactly when $uri is non-null, and it is the only value onDone
        // receives.
        boolean firstPassPerformed = false;
        Uri uri = this.$uri;
        AIEditorScreenKt aIEditorScreenKt = this.target;
        AIEditorViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                stateFlow = viewModel.state;
                // rethrows the failure of the previous step, if any
                D1_2.t(obj);
                AIEditorScreenKt aIEditorScreenKt2 = aIEditorScreenKt;
                Be.k_2 onDone = ((DownloadAction) aIEditorScreenKt2).onDone;
                if (uri != null) {
                    firstPassPerformed = true;
                }
                // onDone is called before setState, so at that moment the state does not yet hold
                // the new uri.
                onDone.invoke(Boolean.valueOf(firstPassPerformed));
                // The null test reads this lambda's $uri, but the value stored below comes from
                // the DownloadAction's own uri field.
                if (uri != null) {
                    // The new state is copied from the current value. Its downloadedImageUris
                    // comes from oe.n_2.I0, applied to the current list and the action's uri, and
                    // setState then publishes it.
                    AIEditorState aiEditorStateCopy$default1 = AIEditorState.copy$default((AIEditorState) stateFlow.getValue(), null, null, null, null, 0, null, false, oe.n_2.I0((Collection) ((AIEditorState) stateFlow.getValue()).downloadedImageUris, ((DownloadAction) aIEditorScreenKt2).uri), 511);
                    Size size = AIEditorViewModel.IMAGE_SIZE;
                    viewModel.setState(aiEditorStateCopy$default1);
                }
                return unit;
            default:
                // The default branch repeats variant 0 step for step, against the same view model
                // and target.
                stateFlow = viewModel.state;
                D1_2.t(obj);
                AIEditorScreenKt aIEditorScreenKt3 = aIEditorScreenKt;
                Be.k_2 onDone2 = ((DownloadAction) aIEditorScreenKt3).onDone;
                if (uri != null) {
                    firstPassPerformed = true;
                }
                onDone2.invoke(Boolean.valueOf(firstPassPerformed));
                if (uri != null) {
                    AIEditorState aiEditorStateCopy$default12 = AIEditorState.copy$default((AIEditorState) stateFlow.getValue(), null, null, null, null, 0, null, false, oe.n_2.I0((Collection) ((AIEditorState) stateFlow.getValue()).downloadedImageUris, ((DownloadAction) aIEditorScreenKt3).uri), 511);
                    Size size2 = AIEditorViewModel.IMAGE_SIZE;
                    viewModel.setState(aiEditorStateCopy$default12);
                }
                return unit;
        }
    }
}
