/*
 * Runs a short action on the editor view model as a coroutine body, picked by caseIndex. Index 0
 * reports "Failed to load image" through showError, index 2 calls showError with both arguments
 * null, and 1, 3, 5 and the default branch call clearState. invoke gets a fresh copy through
 * create and runs invokeSuspend on it with Unit, so each run works on its own instance. None of
 * these branches suspends; each returns Unit directly.
 */
package co.garrebex.base.ui.features.ai_editor;

import com.google.android.gms.internal.measurement.D1_2;

import viewmodel.BaseViewModel;

public final class ImageLoadCoroutine extends te.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int caseIndex;
    public final AIEditorViewModel viewModel;

    public ImageLoadCoroutine(AIEditorViewModel viewModel, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each case copies the current index, so index 2 yields a new coroutine with index 2. An
        // index outside 0 to 5 becomes 6, which still reaches the default branch of invokeSuspend.
        switch (this.caseIndex) {
            case 0:
                return new ImageLoadCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new ImageLoadCoroutine(this.viewModel, continuation, 1);
            case 2:
                return new ImageLoadCoroutine(this.viewModel, continuation, 2);
            case 3:
                return new ImageLoadCoroutine(this.viewModel, continuation, 3);
            case 4:
                return new ImageLoadCoroutine(this.viewModel, continuation, 4);
            case 5:
                return new ImageLoadCoroutine(this.viewModel, continuation, 5);
            default:
                return new ImageLoadCoroutine(this.viewModel, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        int i = this.caseIndex;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeObject;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationObject;
        // All branches behave the same: the scope is handed to create, and the copy runs with Unit
        // as its result. The work done therefore depends on the caseIndex that create keeps, not
        // on anything passed here.
        switch (i) {
            case 0:
                return ((ImageLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            case 1:
                return ((ImageLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            case 2:
                return ((ImageLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            case 3:
                return ((ImageLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            case 4:
                return ((ImageLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            case 5:
                return ((ImageLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            default:
                return ((ImageLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        kotlin.Unit unit = ne.C_2.a;
        // The view model is used through its BaseViewModel type, so only the base's showError and
        // clearState are reachable here.
        BaseViewModel baseViewModel = this.viewModel;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(result);
                // This passes a fixed message with null as the second argument. Case 2 below
                // passes null for both, so the two cases differ only in the message given.
                baseViewModel.showError("Failed to load image", null);
                return unit;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(result);
                // Cases 1, 3, 5 and the default all make this same call; they differ only in the
                // index the caller chose when building the coroutine.
                baseViewModel.clearState();
                return unit;
            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(result);
                baseViewModel.showError(null, null);
                return unit;
            case 3:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(result);
                baseViewModel.clearState();
                return unit;
            case 4:
                // Case 4 (the reload) is in ImageLoadCoroutineUnbuilt, out of the build.
                throw new IllegalStateException("ImageLoadCoroutine case 4 is not in the build");
            case 5:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons6 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(result);
                baseViewModel.clearState();
                return unit;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons7 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(result);
                baseViewModel.clearState();
                return unit;
        }
    }
}
