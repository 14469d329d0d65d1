package co.garrebex.base.ui.features.ai_editor;

import com.google.android.gms.internal.measurement.D1_2;

import viewmodel.BaseViewModel;

/**
 * Case 4 of ImageLoadCoroutine, moved as it was (out of the build: the view model's reload()
 * exists nowhere); its other cases are built in ImageLoadCoroutine.
 * Seven short view model tasks chosen by caseIndex. Case 0 shows an error with its own message,
 * case 2 shows one with a null message, and case 4 reloads. Cases 1, 3 and 5 and any other index
 * clear state.
 */
public final class ImageLoadCoroutineUnbuilt extends te.i_2 implements Be.n_2 {
    public final int caseIndex;
    public final AIEditorViewModel viewModel;

    public ImageLoadCoroutineUnbuilt(AIEditorViewModel viewModel, re.d_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    /**
     * Builds a fresh copy with the same task. Any index above 5 becomes 6, which runs the same
     * clear-state branch as before.
     */
    @Override
    public final re.d_2 create(Object value, re.d_2 continuation) {
        switch (this.caseIndex) {
            case 0:
                return new ImageLoadCoroutineUnbuilt(this.viewModel, continuation, 0);
            case 1:
                return new ImageLoadCoroutineUnbuilt(this.viewModel, continuation, 1);
            case 2:
                return new ImageLoadCoroutineUnbuilt(this.viewModel, continuation, 2);
            case 3:
                return new ImageLoadCoroutineUnbuilt(this.viewModel, continuation, 3);
            case 4:
                return new ImageLoadCoroutineUnbuilt(this.viewModel, continuation, 4);
            case 5:
                return new ImageLoadCoroutineUnbuilt(this.viewModel, continuation, 5);
            default:
                return new ImageLoadCoroutineUnbuilt(this.viewModel, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        int i = this.caseIndex;
        Xf.F_2 coroutineScope = (Xf.F_2) scopeObject;
        re.d_2 continuation = (re.d_2) continuationObject;
        switch (i) {
            case 0:
                return ((ImageLoadCoroutineUnbuilt) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            case 1:
                return ((ImageLoadCoroutineUnbuilt) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            case 2:
                return ((ImageLoadCoroutineUnbuilt) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            case 3:
                return ((ImageLoadCoroutineUnbuilt) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            case 4:
                return ((ImageLoadCoroutineUnbuilt) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            case 5:
                return ((ImageLoadCoroutineUnbuilt) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
            default:
                return ((ImageLoadCoroutineUnbuilt) create(coroutineScope, continuation)).invokeSuspend(ne.C_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        ne.C_2 unit = ne.C_2.a;
        BaseViewModel baseViewModel = this.viewModel;
        switch (i) {
            default:
                se.a_2 coroutineSingletons5 = se.a_2.COROUTINE_SUSPENDED;
                D1_2.t(result);
                // Only case 4 reloads. The other cases end in an error or a cleared state.
                baseViewModel.reload();
                return unit;
        }
    }
}
